/*
 * Renders State objects in a spinner, showing each one's name in the platform's simple dropdown
 * row; the closed view and the dropdown both go through getCustomView.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenrero.pojo.State;

import java.util.ArrayList;

public class StateSpinnerAdapter extends ArrayAdapter<String> {

    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Raw list; every entry must be a State or the cast in getCustomView throws.
     */
    public ArrayList states;
    public State selectedState = null;

    public StateSpinnerAdapter(Activity activity, int resource, ArrayList states) {
        super(activity, resource, states);
        this.activity = activity;
        this.states = states;
        inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call.
        return getCustomView(position, parent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    public View getCustomView(int position, ViewGroup parent) {
        View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        // Overwritten on each row render, so it holds the last State drawn, not necessarily the
        // one the user picked.
        selectedState = null;
        selectedState = (State) this.states.get(position);
        TextView label = row.findViewById(android.R.id.text1);
        label.setText(selectedState.getName());
        return row;
    }
}
