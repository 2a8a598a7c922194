/*
 * Reads the mjbTypeAPI master through the content provider and turns rows into MiddleJobTypeDto.
 * It looks rows up by one or several lJbTypeCd values, by mJbTypeCd, or by a name fragment, and it
 * also runs a completeness check. Every query uses the same COLUMNS, SORT_ORDER and createDto,
 * checks the cursor for null, and closes it in finally. Exceptions are logged and yield an empty
 * list, null or false. isContainedAllInLJbTypeCd wraps its code in a list and delegates to
 * isContainedAllInLJbTypeCdList, which asks the provider for any middle type under the given large
 * types that is missing from the caller's set.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.StringUtil;

/**
 * 中職種Dao
 */
public class MiddleJobTypeDao extends BaseDao<MiddleJobTypeDto> {

    /** マスター名 */
    public static final String TABLE_NAME = "mjbTypeAPI";

    /** Uri */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);
    /** 取得項目 */
    private static final String[] COLUMNS = new String[]{
            "indexNum", // 連番
            "mJbTypeCd", // 中職種コード
            "mJbTypeNm", // 中職種名
            "mJbTypeOrdr", // 中職種オーダー
            "lJbTypeCd", // 大職種コード
            "mJbTypeNmHrgn" // 中職種名ひらがな
    };
    /** ソート順 */
    private static final String SORT_ORDER = "mJbTypeOrdr ASC";

    /**
     * Only findByLJbTypeCds and isContainedAllInLJbTypeCdList log under this tag; the other
     * methods log under "TOWN".
     */
    private static final String TAG = "MiddleJobTypeDao";

    private static final String EMPTY_STRING = "";

    /**
     * findMjbTypeNm strips this from the search input and then uses it to wrap the input, so it
     * acts as the LIKE wildcard for any run of characters.
     */
    private static final String WILDCARD_PERCENT = "%";

    /**
     * This is the LIKE single-character wildcard. It is stripped from the search input and never
     * added back.
     */
    private static final String WILDCARD_UNDER_BAR = "_";

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public MiddleJobTypeDao(final Context context) {
        super(context);
    }

    /**
     * DB行をDtoに変換
     *
     * @param cursor DB行
     * @return DTO
     */
    public MiddleJobTypeDto createDto(final Cursor cursor) {
        MiddleJobTypeDto dto = new MiddleJobTypeDto();
        dto.indexNum = getString(cursor, "indexNum");
        dto.mJbTypeCd = getString(cursor, "mJbTypeCd");
        dto.mJbTypeNm = getString(cursor, "mJbTypeNm");
        dto.mJbTypeOrdr = getString(cursor, "mJbTypeOrdr");
        dto.lJbTypeCd = getString(cursor, "lJbTypeCd");
        dto.mJbTypeNmHrgn = getString(cursor, "mJbTypeNmHrgn");
        return dto;
    }

    /**
     * 全ての中職種を取得
     *
     * @return 中職種一覧
     */
    @Override
    public ArrayList<MiddleJobTypeDto> findAll() {
        ArrayList<MiddleJobTypeDto> dtos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, SORT_ORDER);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtos.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MiddleJobType#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }

    /**
     * 大職種コードから中職種を取得
     *
     * @return 中職種一覧
     */
    @NonNull
    public ArrayList<MiddleJobTypeDto> findByLJbTypeCds(List<String> lJbTypeCds) {
        ArrayList<MiddleJobTypeDto> dtos = new ArrayList<>();
        // Null or empty input returns an empty list before any query is made.
        if (CollectionUtils.isEmpty(lJbTypeCds)) {
            return dtos;
        }
        // Example: codes ["A","B"] become args {"A","B"}, and getOrSelection is asked for two
        // lJbTypeCd terms. Both go to the same query, so the number of placeholders must match the
        // number of arguments.
        String[] selectionArgs = lJbTypeCds.toArray(new String[lJbTypeCds.size()]);
        String selection = getOrSelection("lJbTypeCd", selectionArgs.length);

        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, SORT_ORDER);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtos.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "MiddleJobType#findByLJbTypeCds: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }

    /**
     * 中職種コードから中職種を取得
     *
     * @param mJbTypeCd 中職種コード
     * @return 中職種
     */
    public MiddleJobTypeDto findByMJbTypeCd(String mJbTypeCd) {
        Cursor cursor = null;
        MiddleJobTypeDto dto = null;
        String selection = "mJbTypeCd = ?";
        String[] selectionArgs = new String[]{mJbTypeCd};
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, SORT_ORDER);
            // A null cursor returns the initial null straight away. The finally block still runs
            // but has nothing to close.
            if (cursor == null) {
                return dto;
            }
            // If codes are duplicated, the last row in mJbTypeOrdr order wins. No match leaves
            // null.
            while (cursor.moveToNext()) {
                dto = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MiddleJobType#findByMJbTypeCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dto;
    }

    /**
     * 大職種コードに対する中職種を取得
     *
     * @param lJbTypeCd 大職種コード
     * @return 中職種一覧
     */
    public ArrayList<MiddleJobTypeDto> findByNVJbTypeCd(String lJbTypeCd) {
        // Returns every middle type whose lJbTypeCd equals the argument, in SORT_ORDER. No match,
        // or a failed query, gives an empty list.
        ArrayList<MiddleJobTypeDto> dtos = new ArrayList<>();
        String selection = "lJbTypeCd = ?";
        String[] selectionArgs = {lJbTypeCd};
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, SORT_ORDER);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtos.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MiddleJobType#findByNVJbTypeCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }

    /**
     * 職種名で中職種を検索
     *
     * @param mJbTypeNm 職種名
     * @return 中職種一覧
     */
    public ArrayList<MiddleJobTypeDto> findMjbTypeNm(final String mJbTypeNm) {
        ArrayList<MiddleJobTypeDto> dtos = new ArrayList<>();
        // LIKEのワイルドカード文字を除去する
        String selectionNoWildCharacter = mJbTypeNm.replace(WILDCARD_PERCENT, EMPTY_STRING);
        // Example: "sa%l_es" becomes "sales", while "%_" becomes empty and the next check returns
        // no results. mJbTypeNm must not be null, because replace runs before the try and its
        // exception is not caught.
        selectionNoWildCharacter = selectionNoWildCharacter.replace(WILDCARD_UNDER_BAR, EMPTY_STRING);

        if (TextUtils.isEmpty(selectionNoWildCharacter)) {
            // 空文字なら検索しない
            return dtos;
        }

        Cursor cursor = null;
        try {
            // The same pattern is matched against both mJbTypeNm and mJbTypeNmHrgn, so a row that
            // matches either column is returned once.
            String selection = "mJbTypeNm LIKE ? OR mJbTypeNmHrgn LIKE ?";
            // Example: "sales" becomes "%sales%", which matches the text anywhere in the column.
            String selectionNoWildCharacterWildCharacter = WILDCARD_PERCENT + selectionNoWildCharacter + WILDCARD_PERCENT;
            String[] selectionArgs = new String[]{
                    selectionNoWildCharacterWildCharacter,
                    selectionNoWildCharacterWildCharacter
            };

            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, SORT_ORDER);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtos.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MiddleJobType#findMjbTypeNm:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }

    /**
     * 大職種に属する全ての中職種が指定の中職種一覧に含まれているか調べる。
     *
     * @param lJbTypeCd 大職種コード
     * @param mJbTypes  中職種一覧
     * @return trueの場合は大職種の中職種が全て含まれている
     */
    public boolean isContainedAllInLJbTypeCd(@NonNull String lJbTypeCd, Collection<MiddleJobTypeDto> mJbTypes) {
        List<String> lJbTypeCds = new ArrayList<>();
        lJbTypeCds.add(lJbTypeCd);

        return isContainedAllInLJbTypeCdList(lJbTypeCds, mJbTypes);
    }

    /**
     * 複数の大職種に属する全ての中職種が指定の中職種一覧に含まれているか調べる。
     *
     * @param lJbTypeCds 大職種コード
     * @param mJbTypes 中職種一覧
     * @return trueの場合は大職種の中職種が全て含まれている
     */
    public boolean isContainedAllInLJbTypeCdList(List<String> lJbTypeCds, Collection<MiddleJobTypeDto> mJbTypes) {
        // Null or empty input on either side returns false without querying.
        if (CollectionUtils.isEmpty(lJbTypeCds) || CollectionUtils.isEmpty(mJbTypes)) {
            return false;
        }

        // The inputs are copied so that removeAll does not change the caller's collections.
        List<String> lJbTypeCdList = new ArrayList<>(lJbTypeCds);
        List<MiddleJobTypeDto> mJbTypeList = new ArrayList<>(mJbTypes);

        // nullの要素を削除
        lJbTypeCdList.removeAll(Collections.singletonList(null));
        mJbTypeList.removeAll(Collections.singletonList(null));

        // Inputs that hold only nulls are rejected the same way as empty ones.
        if (CollectionUtils.isEmpty(mJbTypeList) || CollectionUtils.isEmpty(lJbTypeCdList)) {
            return false;
        }

        // Example: large codes [A] with middle types X and Y give "( OR over lJbTypeCd ) AND NOT (
        // mJbTypeCd = ? OR mJbTypeCd = ? )". This matches middle types under A other than X and Y.
        StringBuilder selectionBuffer = new StringBuilder();
        selectionBuffer.append(" ( ");
        selectionBuffer.append(getOrSelection("lJbTypeCd", lJbTypeCdList.size()));
        selectionBuffer.append(" ) ");
        selectionBuffer.append("AND NOT ( ");

        List<String> selectionParts = new ArrayList<>();
        List<String> selectionArgsList = new ArrayList<>();
        for (MiddleJobTypeDto dto : mJbTypeList) {
            selectionParts.add("mJbTypeCd = ?");
            // A DTO with a null mJbTypeCd still adds a placeholder, which keeps the placeholder
            // and argument counts equal.
            selectionArgsList.add(dto.mJbTypeCd);
        }
        String elem = StringUtil.join(selectionParts, " OR ");
        selectionBuffer.append(elem);
        selectionBuffer.append(" )");

        String selection = selectionBuffer.toString();

        ArrayList<String> params = new ArrayList<>();   // 指定する値を一時的に保持
        // Large codes go first and middle codes second, in the same order as their placeholders in
        // the selection.
        params.addAll(lJbTypeCdList);
        params.addAll(selectionArgsList);
        String[] selectionArgs = params.toArray(new String[params.size()]);

        Cursor cursor = null;
        // A null cursor or an exception leaves ret false, so a failed check reads as not
        // contained.
        boolean ret = false;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, SORT_ORDER);
            if (cursor != null) {
                // If the large codes have no middle types at all, no row is found and the result
                // is also true.
                if (!cursor.moveToNext()) {
                    // 含まれない中職種が1件もなければ全て含まれている
                    ret = true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "isContainedAllInLJbTypeCdList: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }
}
