/*
 * Lists report-request choices from a string array under a header that cannot be clicked, and acts
 * on the tapped row. Row positions count the header, so position 1 is the first array item.
 * Position 1 opens ReportActivity and sets a report preference, position 3 only sets that
 * preference, and every tap closes the dialog.
 */
package net.raldarel.recruit.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.ReportActivity;
import net.raldarel.recruit.util.PreferenceUtil;

public class ReportRequestDialog extends DialogFragment implements
        AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

    public static final String TAG = ReportRequestDialog.class.getSimpleName();

    /**
     * No arguments are needed because all content comes from resources.
     */
    public static ReportRequestDialog getInstance() {
        return new ReportRequestDialog();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent, View view, int position, long id) {

        // Positions include the header added in onCreateDialog, so the array index is position
        // minus 1; positions 1 and 3 are items 0 and 2.
        switch (position) {

            case 1: {
                startActivity(new Intent(
                        getActivity().getApplicationContext(),
                        ReportActivity.class));

                // Both handled positions set the same preference flag to true; position 1 also
                // starts the activity first.
                PreferenceUtil.setBoolean(getActivity(), "pref_key_has_report_2", true);

                break;
            }

            case 3: {
                PreferenceUtil.setBoolean(getActivity(), "pref_key_has_report_2", true);

                break;
            }
        }
        // 何にせよ、タップされたら次の処理に進む
        dismiss();
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        // リストアイテムを取得
        String[] items = getResources().getStringArray(R.array.fragment_report_request_dialog_list);

        // ArrayAdapter の生成
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(), R.layout.simple_list_item, items);
        View view = View.inflate(getActivity(), R.layout.report_request_dialog_fragment, null);
        View header = View.inflate(getActivity(), R.layout.report_request_dialog_fragment_header, null);
        ListView listView = (ListView) view.findViewById(R.id.report_request_dialog_fragment_listview);
        // リストにHeaderをセット
        listView.addHeaderView(header, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return new AlertDialog
                .Builder(getActivity())
                .setView(view)
                .setTitle(R.string.label_report_request_dialog_title)
                .setCancelable(true)
                .create();
    }
}
