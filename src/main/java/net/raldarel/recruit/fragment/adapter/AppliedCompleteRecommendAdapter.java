package net.raldarel.recruit.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.raldarel.recruit.apply.ApplyCompleteRecommendItem;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.main.JobListItem;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter that displays a list of recommended job offers.
 * Displayed on the Application Result screen.
 */
public class AppliedCompleteRecommendAdapter extends JobListAdapter {
    /**
     * Callback that notifies when the cassette appears.
     */
    AppliedCompleteRecommendVisibleCallback callback;

    /**
     * Same list instance handed to the superclass, so a position passed to getView indexes the
     * same entry the superclass binds.
     */
    List<JobListDto> jobListDtoList;

    /**
     * Callback that notifies when the cassette appears.
     */
    public interface AppliedCompleteRecommendVisibleCallback {
        void onNewCassetteAppeared(int position, JobListItem item);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param list job offer information
     * @param inflater LayoutInflater
     * @param listener OnClickListener
     * @param callback that notifies when the cassette appears
     */
    public AppliedCompleteRecommendAdapter(
            Context context, List<JobListDto> list, LayoutInflater inflater, View.OnClickListener listener, AppliedCompleteRecommendVisibleCallback callback) {
        super(context, list, inflater, listener, true);

        this.jobListDtoList = list;
        this.callback = callback;
    }

    /**
     * Returns the SiteCatalyst page name.
     *
     * @return DetailPage.SUBMIT.pageName
     */
    @Override
    protected String getEventPageName() {
        return SiteCatalystUtil.DetailPage.SUBMIT.pageName;
    }

    /**
     * Displays a small cassette in a list and notifies the callback when the cassette appears.
     */
    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        // Runs on every bind, including re-binds of a recycled or re-scrolled row, so the callback
        // can see the same position more than once. The callback is called without a null check
        // and must be set.
        this.callback.onNewCassetteAppeared(position, ApplyCompleteRecommendItem.convertJobListDtoToItem(position, this.jobListDtoList.get(position)));
        return super.getView(position, convertView, parent);
    }

    /**
     * Whether to display the NEW label.
     *
     * @return Whether to display the NEW label
     */
    @Override
    protected boolean showNewIcon() {
        // Always true, so every row in this list shows the NEW label.
        return true;
    }
}
