// Replacement for the Nifty dialog builder: a dialog with title, message or custom view and up to
// two buttons (each shown once its text or click is set), faded in on show.
package lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NiftyDialogBuilder extends Dialog {
    private final LinearLayout root;
    private final TextView title;
    private final TextView message;
    private final FrameLayout custom;
    private final Button button1;
    private final Button button2;
    private int duration = 700;

    public NiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        title = text(context, 18);
        message = text(context, 15);
        custom = new FrameLayout(context);
        LinearLayout buttons = new LinearLayout(context);
        button1 = button(context, buttons, "确定");
        button2 = button(context, buttons, "取消");
        root.addView(title);
        root.addView(message);
        root.addView(custom);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(0, 0, 0, (int) (8 * context.getResources().getDisplayMetrics().density));
        view.setVisibility(View.GONE);
        return view;
    }

    private Button button(Context context, LinearLayout row, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setVisibility(View.GONE);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public NiftyDialogBuilder withTitle(CharSequence text) {
        show(title, text);
        return this;
    }

    public NiftyDialogBuilder withIcon(int drawableResId) {
        title.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence text) {
        show(message, text);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String color) {
        message.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withMessageSize(int sp) {
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public NiftyDialogBuilder withDuration(int millis) {
        duration = millis;
        return this;
    }

    /**
     * The effect is ignored here: every dialog fades in on show, whereas the Nifty library plays
     * the chosen effect (slides, flips, shake and so on).
     */
    public NiftyDialogBuilder withEffect(Effectstype effect) {
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        show(button1, text);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        show(button2, text);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
        button1.setOnClickListener(listener);
        button1.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        button2.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setCustomView(View view, Context context) {
        custom.removeAllViews();
        custom.addView(view);
        return this;
    }

    public NiftyDialogBuilder setGravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // A plain alpha fade of the content over duration milliseconds (700 unless withDuration
        // changed it) takes the place of the library's effect animation.
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(duration);
        root.startAnimation(fade);
    }
}
