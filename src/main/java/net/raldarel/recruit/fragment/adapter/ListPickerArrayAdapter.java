/*
 * Shows a string array as simple one-line rows and marks in red the row that matches the current
 * value, or the not-select label when no current value is given.
 */
package net.raldarel.recruit.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.raldarel.recruit.R;

import org.jetbrains.annotations.NotNull;

/**
 * 文字列を選択させるための配列を保持するArrayAdapter
 */
public class ListPickerArrayAdapter extends ArrayAdapter<String> {

    /** LayoutInflater.*/
    private LayoutInflater mInflater;

    /** Context. */
    private Context mContext;

    /** 現在の値 */
    private String mCurrentValue;

    /**
     * Constructor.
     *
     * @param context ApplicationContext
     * @param objects items
     * @param currentValue 現在の値
     */
    public ListPickerArrayAdapter(Context context, String[] objects, String currentValue) {
        super(context, 0, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mCurrentValue = currentValue;
    }

    @Override
    @NotNull
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        View result = convertView;
        if (null == result) {
            // The root of simple_list_item_1 is a TextView, which is why the row view can be cast
            // directly below.
            result = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView)result;
        String name = getItem(position);
        textView.setText(name);
        // Red when mCurrentValue is null and the name equals the not-select label, or when
        // mCurrentValue equals the name; black otherwise. For example, with a null current value
        // only the not-select row is red, and with "B" only the "B" row is red.
        if ((null != mCurrentValue || !name.equals(mContext.getResources().getString(R.string.label_apply_fragment_not_select))) &&
                (null == mCurrentValue || !mCurrentValue.equals(name))) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        }
        return result;
    }
}
