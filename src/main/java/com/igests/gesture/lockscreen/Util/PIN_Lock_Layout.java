/*
 * Every key is a Button whose label decides what it does, so each press goes through onClick,
 * which edits entry and calls submit on OK. Verify mode compares entry with the PIN read when the
 * layout was built. Create mode keeps a non-empty entry as firstEntry and moves to confirm.
 * Confirm mode saves the PIN and sets newPin only when the second entry equals the first. Each
 * outcome is reported to the LockListener.
 */
package com.igests.gesture.lockscreen.Util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Preferences;

/**
 * A PIN pad built in code: a message line, the typed entry, digit keys, delete, OK and cancel.
 * Creating a PIN asks for it twice and saves it once both entries agree.
 */
public class PIN_Lock_Layout extends LinearLayout implements View.OnClickListener {

    public enum Mode {
        MODE_VERIFY("Enter your PIN"),
        MODE_CREATE("Enter a new PIN"),
        MODE_CONFIRM("Enter the new PIN again");

        public final String hint;

        Mode(String hint) {
            this.hint = hint;
        }
    }

    public interface LockListener {
        void onPinCorrect(Mode mode);

        void onCancel();

        void onPinTyped(Mode mode);

        void onWrongPin(Mode mode);
    }

    private final LockListener listener;
    private final TextView message;
    private final TextView entryView;
    private final List<Button> keys = new ArrayList<>();
    private Mode mode;
    /**
     * Read from Preferences when the layout is built and changed only by reset; saving in confirm
     * mode does not update it.
     */
    private String pin;
    private String entry = "";
    private String firstEntry;
    public String newPin;

    public PIN_Lock_Layout(Context context, Mode mode, LockListener listener) {
        super(context);
        this.listener = listener;
        this.pin = Preferences.getSavedPin();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        message = new TextView(context);
        entryView = new TextView(context);
        entryView.setTextSize(28);
        addView(message);
        addView(entryView);
        List<String> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // (i + 1) % 10 gives 1 to 9 and then 0 for i = 9, which is phone-pad order.
            digits.add(String.valueOf((i + 1) % 10));
        }
        if (Preferences.getBoolean("RANDOM_KEYBOARD", false)) {
            Collections.shuffle(digits);
        }
        // DEL goes in at index 9 after any shuffle. It always sits first in the fourth row of the
        // three-column grid, before the last digit and OK, with Cancel alone on a fifth row.
        digits.add(9, "DEL");
        digits.add("OK");
        digits.add("Cancel");
        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        for (String label : digits) {
            Button key = new Button(context);
            key.setText(label);
            key.setOnClickListener(this);
            keys.add(key);
            pad.addView(key);
        }
        addView(pad);
        setNewMode(mode);
    }

    public void setNewMode(Mode mode) {
        this.mode = mode;
        setMessage(mode.hint);
        setEntry("");
    }

    public void setEnable(boolean enable) {
        for (Button key : keys) {
            key.setEnabled(enable);
        }
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * Clears the entry and begins creating a new PIN in place of pin.
     */
    public void reset(String pin) {
        this.pin = pin;
        setNewMode(Mode.MODE_CREATE);
    }

    private void setEntry(String text) {
        entry = text;
        // Unless SHOW_KEYBOARD_PASSCODE is set, each character shows as a bullet, so "1234" shows
        // as four bullets; the real digits stay in entry.
        entryView.setText(Preferences.getBoolean("SHOW_KEYBOARD_PASSCODE", false) ? text : text.replaceAll(".", "\u2022"));
    }

    @Override
    public void onClick(View view) {
        if (!view.isEnabled()) {
            return;
        }
        String key = ((Button) view).getText().toString();
        if (key.equals("Cancel")) {
            listener.onCancel();
        } else if (key.equals("DEL")) {
            setEntry(entry.isEmpty() ? entry : entry.substring(0, entry.length() - 1));
        } else if (key.equals("OK")) {
            submit();
        } else {
            setEntry(entry + key);
            listener.onPinTyped(mode);
            // With KEY_QUICK_UNLOCK set, typing the last digit of the correct PIN in verify mode
            // submits without OK, after onPinTyped has been called.
            if (mode == Mode.MODE_VERIFY && entry.equals(pin) && Preferences.getBoolean("KEY_QUICK_UNLOCK", false)) {
                submit();
            }
        }
    }

    private void submit() {
        if (mode == Mode.MODE_VERIFY) {
            if (entry.equals(pin)) {
                setEntry("");
                listener.onPinCorrect(mode);
            } else {
                // setNewMode clears the entry and restores the hint, and then the error replaces
                // the hint in the message line.
                setNewMode(mode);
                setMessage("Wrong PIN");
                listener.onWrongPin(mode);
            }
        } else if (mode == Mode.MODE_CREATE) {
            // OK on an empty entry does nothing, and the mode stays at create.
            if (!entry.isEmpty()) {
                firstEntry = entry;
                setNewMode(Mode.MODE_CONFIRM);
            }
        } else if (entry.equals(firstEntry)) {
            newPin = entry;
            Preferences.savePin(newPin);
            listener.onPinCorrect(mode);
        } else {
            // A mismatch starts over in create mode, and the next OK replaces firstEntry. The
            // listener is told the failure came from confirm mode.
            setNewMode(Mode.MODE_CREATE);
            setMessage("The PINs did not match. " + Mode.MODE_CREATE.hint);
            listener.onWrongPin(Mode.MODE_CONFIRM);
        }
    }
}
