/*
 * Binds one four-option question through QuestionAdapter in a laid-out RecyclerView. It checks the
 * row's number label and the question and option HTML loaded into WebViews. It then checks that a
 * tap on option A's layout reaches only the listener's onOptionAClick, with the very Quiz that was
 * bound. Every callback appends its name to one list, so the final equality check proves both
 * which callback ran and that no other one did.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractQuizDetailBinding;

import com.fenrero.pojo.Quiz;
import com.testpaperlive.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The quiz screen's question list: a row shows the question and its options, and a tap on an option reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAdapterTest {

    @Test
    public void questionRowShowsQuestionAndOptionsAndPassesTheTap() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Quiz quiz = new Quiz();
        quiz.setQuestion("<p>Which river is the longest in India?</p>");
        // With option type 4 all four options are filled in, and the row is expected to keep
        // option D's layout visible.
        quiz.setOption_type(4);
        quiz.setOption_a("Ganga");
        quiz.setOption_b("Yamuna");
        quiz.setOption_c("Godavari");
        quiz.setOption_d("Narmada");
        // A record of the callbacks in the order they fire; a single tap must leave exactly one
        // entry.
        List<String> calls = new ArrayList<>();
        QuestionAdapter.QuestionActionListener listener = new QuestionAdapter.QuestionActionListener() {
            public void onOptionBClick(Quiz q) { calls.add("b"); }
            public void onQuestionClick(Quiz q) { calls.add("question"); }
            // assertSame checks that the adapter passes the bound Quiz object itself to the
            // listener.
            public void onOptionAClick(Quiz q) { assertSame(quiz, q); calls.add("a"); }
            public void onOptionDClick(Quiz q) { calls.add("d"); }
            public void onBookmarkClick(Quiz q) { calls.add("bookmark"); }
            public void onOptionCClick(Quiz q) { calls.add("c"); }
        };

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new QuestionAdapter(Collections.singletonList(quiz), listener));
        activity.setContentView(list);
        // Layout is what makes the RecyclerView create and bind its first row, and the taller
        // height leaves room for the question and four options.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        AbstractQuizDetailBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.executePendingBindings();

        // The label is Q, then the one-based position, then a dot, so the row at position 0 reads
        // "Q1.".
        assertEquals("Q1.", row.statusText.getText().toString());
        // The question's HTML must reach the WebView unchanged, tags included.
        assertEquals(quiz.getQuestion(), shown(row.tvQuestion));
        assertEquals("Ganga", shown(row.tvOption1));
        assertEquals("Narmada", shown(row.tvOption4));
        assertEquals(View.VISIBLE, row.optionDLayout.getVisibility());

        // Option A's row reports option A.
        row.optionALayout.performClick();
        assertEquals(Collections.singletonList("a"), calls);
    }

    /**
     * A WebView's content cannot be read as text, so this takes the data of the last load that
     * Robolectric's shadow recorded and Base64-decodes it into a String using the platform default
     * charset.
     */
    private static String shown(WebView view) {
        return new String(Base64.decode(shadowOf(view).getLastLoadData().data, Base64.DEFAULT));
    }
}
