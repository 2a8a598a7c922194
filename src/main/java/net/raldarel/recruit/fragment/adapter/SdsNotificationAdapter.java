/*
 * Lists SDS notification results as one-line text rows, inflating
 * total_search_top_sds_notification_item and reusing rows through a ViewHolder kept in each view's
 * tag.
 */
package net.raldarel.recruit.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.SdsNotificationDto;

/**
 * SDS通知用Adapter.
 */
public class SdsNotificationAdapter extends ArrayAdapter<SdsNotificationDto.ResultsInfo> {

    /** LayoutInflater. */
    private final LayoutInflater mLayoutInflater;
    /** レイアウトリソースID. */
    private final int mViewHolderLayoutRes;

    /**
     * {@inheritDoc}
     */
    public SdsNotificationAdapter(
            final Context context,
            final int textViewResourceId,
            final List<SdsNotificationDto.ResultsInfo> objects) {
        // textViewResourceId only reaches ArrayAdapter; getView inflates the fixed layout stored
        // below, so that id is not used to build rows.
        super(context, textViewResourceId, objects);
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewHolderLayoutRes = R.layout.total_search_top_sds_notification_item;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        View viewHolderView;
        ViewHolder viewHolder;
        // A fresh row looks up its TextView once and stores the holder as its tag, while a
        // recycled row reads that holder back instead.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            viewHolderView = mLayoutInflater.inflate(mViewHolderLayoutRes, parent, false);
            viewHolder.textView = (TextView) viewHolderView.findViewById(R.id.total_search_top_fragment_sds_text);
            viewHolderView.setTag(viewHolder);
        } else {
            viewHolderView = convertView;
            viewHolder = (ViewHolder) viewHolderView.getTag();
        }

        SdsNotificationDto.ResultsInfo item = getItem(position);
        // A null item clears the text so a recycled row does not go on showing the previous
        // notification's message.
        if (item != null) {
            viewHolder.textView.setText(item.message);
        } else {
            viewHolder.textView.setText(null);
        }

        // The returned view is either the fresh row or the recycled convertView, now bound to this
        // position.
        return viewHolderView;
    }

    /**
     * カセットに表示するものを持つViewHolderクラス.
     */
    static class ViewHolder {

        /** お知らせ用TextView. */
        TextView textView;
    }

}
