/*
 * Exposes the master database read-only through a content provider. onCreate maps each URI path
 * under AUTHORITY to an integer code and takes the shared MasterOpenHelper. query turns the URI
 * back into a table name through getTableName and runs it on the readable database. insert, update
 * and delete change nothing; they return zero rows or a null URI.
 */
package net.raldarel.recruit.ds.master.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.Nullable;

import net.raldarel.recruit.ds.master.db.MasterOpenHelper;

import org.jetbrains.annotations.NotNull;

public class MasterContentProvider extends ContentProvider {
    public static final String AUTHORITY = "jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider";
    /**
     * Match codes are registered in onCreate and switched on in getTableName. Each code must stay
     * distinct and be listed in both places.
     */
    private static final int L_AREA_UNIT = 0;
    private static final int L_AREA = 1;
    private static final int M_AREA = 2;
    private static final int S_AREA = 3;
    private static final int XS_AREA = 4;
    private static final int ALONG_RAIL = 5;
    private static final int EMPLOY_FORM = 6;
    private static final int L_JOB_TYPE = 7;
    private static final int M_JOB_TYPE = 8;
    private static final int PR = 9;
    private static final int SALARY_CATEGORY = 10;
    private static final int STATOIN = 11;
    private static final int SUGGEST = 12;
    /**
     * Both fields are set in onCreate, which Android calls before query, so query and getTableName
     * can use them directly.
     */
    private UriMatcher uriMatcher;
    private MasterOpenHelper openHelper;

    @Override
    public Cursor query(@NotNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // No grouping or having is applied. For the multi-table names, the FROM clause becomes a
        // comma join, so the caller's selection must relate the tables' columns.
        Cursor cursor = db.query(getTableName(uri), projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for change notifications on the requested URI, so observers of that
        // URI can be told to requery.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "lareaUnitAPI", L_AREA_UNIT);
        uriMatcher.addURI(AUTHORITY, "lareaAPI", L_AREA);
        uriMatcher.addURI(AUTHORITY, "mareaAPI", M_AREA);
        uriMatcher.addURI(AUTHORITY, "sareaAPI", S_AREA);
        uriMatcher.addURI(AUTHORITY, "xsAreaAPI", XS_AREA);
        uriMatcher.addURI(AUTHORITY, "alongRailAPI", ALONG_RAIL);
        uriMatcher.addURI(AUTHORITY, "epyFormAPI", EMPLOY_FORM);
        uriMatcher.addURI(AUTHORITY, "ljbTypeAPI", L_JOB_TYPE);
        uriMatcher.addURI(AUTHORITY, "mjbTypeAPI", M_JOB_TYPE);
        uriMatcher.addURI(AUTHORITY, "prfAPI", PR);
        uriMatcher.addURI(AUTHORITY, "salCtgryAPI", SALARY_CATEGORY);
        uriMatcher.addURI(AUTHORITY, "stnUnitAPI", STATOIN);
        uriMatcher.addURI(AUTHORITY, "EXTENSION_SUGGEST_WORD", SUGGEST);
        openHelper = MasterOpenHelper.getInstance(getContext());
        return true;
    }

    @Override
    public int delete(@NotNull Uri uri, String selection, String[] selectionArgs) {
        // テーブルの変更を許可しないため、処理なし。
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NotNull Uri uri) {
        // No MIME type is declared for any path.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NotNull Uri uri, ContentValues values) {
        // テーブルの変更を許可しないため、処理なし。
        return null;
    }

    @Override
    public int update(@NotNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // テーブルの変更を許可しないため、処理なし。
        return 0;
    }

    public String getTableName(final Uri  targetUri) {
        int matchId = uriMatcher.match(targetUri);
        String tableName;
        switch (matchId) {
            case L_AREA_UNIT:
                tableName = "lareaUnitAPI";
                break;
            case L_AREA:
                tableName = "lareaAPI";
                break;
            case M_AREA:
                tableName = "mareaAPI";
                break;
            case S_AREA:
                tableName = "sareaAPI";
                break;
            case XS_AREA:
                tableName = "xsAreaAPI";
                break;
            case PR:
                tableName = "prfAPI";
                break;
            case ALONG_RAIL:
                tableName = "alongRailAPI, alongRailUnitAPI, alongRailUnitSrpAPI";
                break;
            case EMPLOY_FORM:
                tableName = "epyFormAPI";
                break;
            case L_JOB_TYPE:
                tableName = "ljbTypeAPI";
                break;
            case M_JOB_TYPE:
                tableName = "mjbTypeAPI";
                break;
            case STATOIN:
                tableName = "stnUnitAPI, stnAPI, lareaAPI";
                break;
            case SALARY_CATEGORY:
                tableName = "salCtgryAPI";
                break;
            case SUGGEST:
                tableName = "EXTENSION_SUGGEST_WORD";
                break;
            default:
                tableName = "";
                break;
        }
        return tableName;
    }
}
