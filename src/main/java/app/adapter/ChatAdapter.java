/*
 * Shows chat messages in a RecyclerView with two row layouts, chosen per message by comparing its
 * sender id with the signed-in user's id from UserPrefs. getItemViewType returns 1 for the user's
 * own messages and 0 for others; onCreateViewHolder inflates the right or left layout from that
 * number, and onBindViewHolder fills the message, sender name and relative time into the shared
 * ChatViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserPrefs;
import app.util.ActivityUtils;

import com.fenrero.pojo.ChatMessage;
import com.testpaperlive.R;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the UserPrefs singleton once at construction; getItemViewType asks it for the
     * user details on every call.
     */
    public UserPrefs userSession;
    public ArrayList<ChatMessage> messages;

    public ChatAdapter(Context context, ArrayList<ChatMessage> messages, View.OnClickListener clickListener) {
        this.messages = messages;
        this.userSession = UserPrefs.getInstance();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);

        // Messages sent by the signed-in user use the right-aligned layout
        if (message.getUser_id().toString().equals(userSession.getUserDetails().getUser_id())) {
            return 1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 inflates the left layout and any other value, in practice 1, the right one; both use
        // ChatViewHolder, so both layouts need the same three view ids.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
            return new ChatViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
            return new ChatViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ChatViewHolder) {
            ChatViewHolder viewHolder = (ChatViewHolder) holder;

            ChatMessage chatMessage = messages.get(position);

            viewHolder.messageText.setText(chatMessage.getMessage());
            viewHolder.nameText.setText(chatMessage.getName());

            // The time text is set only when getTimeAgo returns non-null; the value is computed
            // once for the check and again for the text.
            if (ActivityUtils.getTimeAgo(chatMessage.getTimestamp()) != null) {
                viewHolder.timeText.setText(ActivityUtils.getTimeAgo(chatMessage.getTimestamp()));
            }

        }
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView messageText, timeText, nameText;

        public ChatViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.tvChatMsg);
            timeText = view.findViewById(R.id.tvTimeAgo);
            nameText = view.findViewById(R.id.tvUserName);
        }


    }
}
