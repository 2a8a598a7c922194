package net.raldarel.recruit.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.ApplyJobInfoResponseDto;

import org.jetbrains.annotations.NotNull;

/**
 * Each row pairs the item at a position with the flag at the same index in the check list.
 */
public class ApplyWrkPlcAdapter extends ArrayAdapter<ApplyJobInfoResponseDto.AppWrkPlcList> {

    private List<Boolean> mIsWrkPlcCheckList;
    private int mResource;
    private LayoutInflater mLayoutInflater;
    /**
     * Adapter for displaying work location in application screen.
     *
     * @param context
     * @param resource Layout to use
     * @param objects List of strings to display
     * @param isWrkPlcCheckList List to maintain check status
     */
    public ApplyWrkPlcAdapter(Context context, int resource, List<ApplyJobInfoResponseDto.AppWrkPlcList> objects,
            List<Boolean> isWrkPlcCheckList) {
        // The ArrayAdapter resource is unused because getView inflates mResource itself.
        super(context, 0, objects);
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The check list is only read here, and it must hold at least as many entries as the item
        // list. A row picks up a changed flag only when it is bound again.
        mIsWrkPlcCheckList = isWrkPlcCheckList;
        mResource = resource;
    }

    /**
     * Text and check state are set on every bind, including recycled views, so one row's check
     * state never carries over to another row.
     */
    @NotNull
    @Override
    public View getView(final int position, View convertView, @NotNull ViewGroup parent) {
        // Variable initialization
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();

            // Building and using a view from XML
            view = mLayoutInflater.inflate(mResource, parent, false);

            // Set the information for the TextView in the cassette
            holder.textView = (TextView)view.findViewById(R.id.apply_fragment_wrkplc_textview);

            // CheckBox setting
            holder.checkbox = (CheckBox)view.findViewById(R.id.apply_fragment_wrkplc_checkbox);
            // Set the View to the tag to improve performance during recycling
            view.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
            view = convertView;
        }
        // Internal DTO
        ApplyJobInfoResponseDto.AppWrkPlcList item = getItem(position);
        // Set the information for the TextView in the cassette
        holder.textView.setText(item.appWrkPlcTxt);

        // CheckBox setting
        holder.checkbox.setChecked(mIsWrkPlcCheckList.get(position));

        return view;
    }

    /**
     * ViewHolder used to improve performance when recycling
     */
    static class ViewHolder {
        TextView textView;
        CheckBox checkbox;
    }
}
