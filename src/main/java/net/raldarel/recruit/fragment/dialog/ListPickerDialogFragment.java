/*
 * Lets the user pick one entry from an ordered code-to-label map and reports the choice to a
 * target fragment through onActivityResult. getInstanse stores the map as Gson JSON in the
 * arguments. makeList, called from onCreateDialog, parses that JSON back into a LinkedHashMap and
 * copies the labels into the array behind the list adapter. onItemClick maps the tapped position
 * back to its key and label and sends RESULT_OK, while cancelling sends RESULT_CANCELED with a
 * null intent. The static getters read the two extras out of the result intent.
 */
package net.raldarel.recruit.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import net.raldarel.recruit.fragment.adapter.ListPickerArrayAdapter;

import org.jetbrains.annotations.NotNull;

public class ListPickerDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener{

	/**
	 * Extra names in the result intent; onItemClick writes them and the two static getters read
	 * them.
	 */
	private static final String          RESULT_KEY   = "result_key";
	private static final String          RESULT_VALUE = "result_value";
	private static final String          ARG_KEY_TITLE    = "arg_key_title";
	private static final String ARG_KEY_CODE_LIST    = "arg_key_code_list";
	private static final String ARG_KEY_CURRENT_VALUE= "arg_key_current_value";
	public static final   String          TAG = "ListPickerDialogFragment";

	private String[]                  mValueList;
	private LinkedHashMap<String,String> mCodesLinkedMap;

	@SuppressLint("LongLogTag")
	public static void dismissIfAdded(FragmentManager fragmentManager){

		// A null manager is ignored. Otherwise any picker found under TAG is dismissed with state
		// loss allowed.
		if(fragmentManager == null){
			return;
		}

		ListPickerDialogFragment dialog =
				(ListPickerDialogFragment) fragmentManager.findFragmentByTag(TAG);
		if(dialog != null){
			dialog.dismissAllowingStateLoss();
		}
	}

	/**
	 * The map goes into the arguments as a JSON string, which Gson writes in the map's iteration
	 * order; makeList relies on that order later. The request code is kept with the target
	 * fragment and returned with every result.
	 */
	public static ListPickerDialogFragment getInstanse(Fragment targetFragment, int requestCode, int titleId,
													   LinkedHashMap<String,String> codes, String currentValue){

		ListPickerDialogFragment instance = new ListPickerDialogFragment();
		instance.setTargetFragment(targetFragment, requestCode);
		Bundle arguments = new Bundle();
		arguments.putInt(ARG_KEY_TITLE, titleId);
		Gson gson = new GsonBuilder().create();
		String jsonRaw = gson.toJson(codes);
		arguments.putString(ARG_KEY_CODE_LIST, jsonRaw);
		arguments.putString(ARG_KEY_CURRENT_VALUE, currentValue);
		instance.setArguments(arguments);
		return instance;
	}

	public static String getKeyFromResultIntent(Intent intent){

		return intent.getStringExtra(RESULT_KEY);
	}

	public static String getValueFromResultIntent(Intent intent){

		return intent.getStringExtra(RESULT_VALUE);
	}

	/**
	 * Parses the JSON into a LinkedHashMap so the order from the JSON is kept, and copies the
	 * labels in that order. For example, {"a":"Apple","b":"Banana"} gives the label array
	 * ["Apple","Banana"].
	 */
	private void makeList(){
		Bundle args = getArguments();
		Gson gson = new GsonBuilder().create();
		String jsonString = args.getString(ARG_KEY_CODE_LIST);
		Type listType = new TypeToken<LinkedHashMap<String,String>>(){}.getType();
		mCodesLinkedMap = gson.fromJson(jsonString, listType);
		int size = mCodesLinkedMap.values().size();
		mValueList = new String[size];
		mCodesLinkedMap.values().toArray(mValueList);
	}

	@Override
	public void onCancel(@NotNull DialogInterface dialog) {

		super.onCancel(dialog);

		// キャンセルされたとき
		// ターゲットとなる呼出画面へＩＤの変更がないことを通知。
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent resultIntent = new Intent();
		// The keys are copied in the same order as mValueList, so one position indexes both
		// arrays. With the example above, position 1 gives key "b" and value "Banana".
		String[] list = new String[mCodesLinkedMap.keySet().size()];
		mCodesLinkedMap.keySet().toArray(list);
		resultIntent.putExtra(RESULT_KEY, list[position]);
		resultIntent.putExtra(RESULT_VALUE, mValueList[position]);
		// The result carries the request code given to getInstanse, so the target can tell this
		// picker's result apart from others.
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
		dismiss();
	}

	@NonNull
	@Override
	public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

		FragmentActivity context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		ListView listView = new ListView(context);

		// リストアイテムを作成
		makeList();

		// ArrayAdapterの生成
		Bundle      arguments = getArguments();
		// The current value is handed to the adapter together with the labels; this class does not
		// compare it to anything itself.
		String      currentCode = arguments.getString(ARG_KEY_CURRENT_VALUE);
		ListPickerArrayAdapter adapter   = new ListPickerArrayAdapter(context, mValueList, currentCode);
		listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

		builder.setView(listView);
		builder.setTitle(getString(arguments.getInt(ARG_KEY_TITLE)));
		builder.setCancelable(true);
		return builder.create();
	}
}
