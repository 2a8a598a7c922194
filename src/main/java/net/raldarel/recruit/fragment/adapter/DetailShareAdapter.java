package net.raldarel.recruit.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.constant.DetailShareType;

import org.jetbrains.annotations.NotNull;

/**
 * Each row is one share target. Every row shares one click listener, which tells rows apart by the
 * position in the content area's tag.
 */
public class DetailShareAdapter extends ArrayAdapter<DetailShareType> {
    private View.OnClickListener mListener;

    private LayoutInflater mInflater;



    public DetailShareAdapter(Context context, View.OnClickListener listener,
            LayoutInflater inflater, List<DetailShareType> objects){
        // The resource id is unused because getView inflates its own layout.
        super(context, -1, objects);
        mListener = listener;
        mInflater = inflater;
    }


    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // Check if a recycled View is available
        if (convertView == null) {
            // Build a View from the XML and assign it
            view = mInflater.inflate(R.layout.detail_share_item, null);
            // ViewHolder to hold ListView elements
            holder = new ViewHolder();

            holder.contentArea = (RelativeLayout) view.findViewById(R.id.detail_share_area);

            // Set icon.
            holder.detailShareIconImageView  = (ImageView) view.findViewById(R.id.detail_share_icon_imageView);
            // Set text
            holder.detailShareTargetTitle = (TextView) view.findViewById(R.id.detail_share_target_title);

            // The listener is the same for every row, so it is attached only once, when the view
            // is inflated.
            holder.contentArea.setOnClickListener(mListener);
            // Set the View to the tag to improve performance during recycling
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        DetailShareType item = getItem(position);
        // Set icon.
        holder.detailShareIconImageView.setBackgroundResource(item.getIconResId());
        // Set text
        holder.detailShareTargetTitle.setText(item.getTitle());

        // Reset on every bind because a recycled row may now stand for another position, and the
        // click listener reads this tag to pick the target.
        holder.contentArea.setTag(position);

        view.setTag(holder);
        return view;
    }

    /**
     * ViewHolder used to improve performance when recycling
     */
    private static class ViewHolder {
        private RelativeLayout contentArea;
        private ImageView detailShareIconImageView;

        private TextView detailShareTargetTitle;
    }
}
