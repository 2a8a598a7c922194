/*
 * Lets the user pick a birth date and returns it to a target fragment through onActivityResult.
 * getInstance stores a default date and links the target and request code. onCreateDialog falls
 * back to today minus DEFAULT_AGE years when any default part is zero, and it blocks future dates.
 * OK sends RESULT_OK with year, a 1-based month and day as Intent extras, which the static getters
 * read. Cancel and the negative button send RESULT_CANCELED with null data.
 */
package net.raldarel.recruit.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Calendar;

import net.raldarel.recruit.R;

import org.jetbrains.annotations.NotNull;

/**
 * 日付選択ダイアログフラグメント
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = "DatePickerDialogFragment";

    /**
     * Number of years subtracted from today to build the fallback date.
     */
    private static final int DEFAULT_AGE = 19;
    private static final String YEAR = "year";
    private static final String MONTH_OF_YEAR = "month";
    private static final String DAY_OF_MONTH = "day_of_month";
    private static final String ARGS_KEY_DEFAULT_YEAR = "args_key_default_year";
    private static final String ARGS_KEY_DEFAULT_MONTH = "args_key_default_month";
    private static final String ARGS_KEY_DEFAULT_DAY = "args_key_default_day";

    /**
     * Finds the dialog only if it was shown under TAG; dismissAllowingStateLoss avoids an
     * exception when the host state is already saved.
     */
    @SuppressLint("LongLogTag")
    public static void dismissIfAdded(FragmentManager fm) {
        DatePickerDialogFragment dialog = (DatePickerDialogFragment) fm.findFragmentByTag(DatePickerDialogFragment.TAG);
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns -1 when the extra is absent; data must not be null, and a cancel delivers null.
     */
    public static int getYearFromResultIntent(Intent data) {
        return data.getIntExtra(YEAR, -1);
    }

    /**
     * Returns the month 1-based (1 to 12), because onDateSet adds 1.
     */
    public static int getMonthFromResultIntent(Intent data) {
        return data.getIntExtra(MONTH_OF_YEAR, -1);
    }

    public static int getDayFromResultIntent(Intent data) {
        return data.getIntExtra(DAY_OF_MONTH, -1);
    }

    /**
     * A referrer is required because the result is delivered only to the target fragment; null
     * throws IllegalArgumentException.
     */
    public static DatePickerDialogFragment getInstance(Fragment referrer, int requestCode,
                                                       int defaultYear, int defaultMonth, int defaultDay) {
        if (referrer == null) {
            throw new IllegalArgumentException();
        }
        Bundle args = new Bundle();
        // defaultMonth is 1-based here; a 0 for year, month or day means no default.
        args.putInt(ARGS_KEY_DEFAULT_YEAR, defaultYear);
        args.putInt(ARGS_KEY_DEFAULT_MONTH, defaultMonth);
        args.putInt(ARGS_KEY_DEFAULT_DAY, defaultDay);
        DatePickerDialogFragment result = new DatePickerDialogFragment();
        result.setArguments(args);
        result.setTargetFragment(referrer, requestCode);
        return result;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press, outside touch and the negative button all end here, reporting
        // RESULT_CANCELED with a null Intent.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int defaultYear = args.getInt(ARGS_KEY_DEFAULT_YEAR);
        int defaultMonth = args.getInt(ARGS_KEY_DEFAULT_MONTH) - 1; // Calendar の月は0始まりのため-1する.
        int defaultDay = args.getInt(ARGS_KEY_DEFAULT_DAY);
        // A month argument of 0 becomes -1 and triggers the fallback, as does year 0 or day 0; a
        // month argument of 4 becomes index 3, which is April.
        if (defaultYear == 0 || defaultMonth == -1 || defaultDay == 0) {
            Calendar defaultCal = Calendar.getInstance();
            // Calendar.add moves Feb 29 to Feb 28 when the target year has no leap day.
            defaultCal.add(Calendar.YEAR, -DEFAULT_AGE);
            defaultYear = defaultCal.get(Calendar.YEAR);
            defaultMonth = defaultCal.get(Calendar.MONTH);
            defaultDay = defaultCal.get(Calendar.DAY_OF_MONTH);
        }

        // The callback is null because the custom positive button below calls onDateSet directly.
        final MyDatePickerDialog dialog = new MyDatePickerDialog(
                new ContextThemeWrapper(getActivity(), R.style.date_picker_dialog),
                null, defaultYear, defaultMonth, defaultDay);
        // MyDatePickerDialog sets this title again after every date change so it stays fixed.
        dialog.setPermanentTitle(R.string.label_apply_fragment_selected_birth_day_title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Replaces the default positive button and reads the picker values, whose month is
        // 0-based, just as the listener would receive them.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getResources().getString(R.string.label_date_picker_positive_button),
                new DialogInterface.OnClickListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker picker = ((DatePickerDialog) dialog).getDatePicker();
                        onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.label_date_picker_negative_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the negative button through onCancel so it reports the same
                        // RESULT_CANCELED as a back press.
                        onCancel(dialog);
                    }
                });

        // Limits the picker to today, so future dates cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Nothing is sent when there is no target; picking month index 3 puts 4 into the Intent.
        if (getTargetFragment() != null) {
            Intent retIntent = new Intent();
            retIntent.putExtra(YEAR, year);
            retIntent.putExtra(MONTH_OF_YEAR, monthOfYear + 1); // DatePicker の月は0始まりのため+1する.
            retIntent.putExtra(DAY_OF_MONTH, dayOfMonth);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, retIntent);
        }
    }

    private class MyDatePickerDialog extends DatePickerDialog {

        /**
         * Stays 0 until setPermanentTitle is called.
         */
        private int titleId;

        public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year,
                                  int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(@NotNull DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            // Sets the fixed title again after the superclass handles the change.
            setTitle(titleId);
        }

        public void setPermanentTitle(int titleId) {
            this.titleId = titleId;
            setTitle(titleId);
        }

    }
}
