// Stand-in for the click number picker library (not served here): the value between a minus and a
// plus button, each press one step.
package pl.polak.clicknumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClickNumberPickerView extends LinearLayout {
    private final TextView valueView;
    private float value;

    /**
     * Attributes only reach LinearLayout, and presses step by one without limits; the library
     * reads min, max and step from attributes.
     */
    public ClickNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(v -> setPickerValue(value - 1));
        valueView = new TextView(context);
        valueView.setTextSize(24);
        valueView.setPadding(32, 0, 32, 0);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> setPickerValue(value + 1));
        addView(minus);
        addView(valueView);
        addView(plus);
        setPickerValue(0);
    }

    public void setPickerValue(float value) {
        this.value = value;
        valueView.setText(String.valueOf((int) value));
    }

    public float getValue() {
        return value;
    }
}
