/*
 * Collects API keys, query parameter names, flag codes and query fragments for building web API
 * requests, with a test and a production key for each of three APIs. Most PARAM_ values are bare
 * names, while KEY, PARAM_UUID and the last three constants already carry "&" or "=" and can be
 * appended straight onto a query string.
 */
package net.raldarel.recruit;

/**
 * Web APIで必要になる項目をここに集約する。
 */
public class WebApiConstants {
    public static final String API_KEY_FOR_SEARCH_APP_TEST = "YOUR_TEST_API_KEY";
    public static final String API_KEY_FOR_SEARCH_APP = "YOUR_API_KEY";
    public static final String API_KEY_FOR_SP_API_TEST = "YOUR_TEST_API_KEY";
    public static final String API_KEY_FOR_SP_API_APP = "YOUR_API_KEY";
    public static final String API_KEY_FOR_V2_OUBO_TEST = "YOUR_OUBO_TEST_API_KEY";
    public static final String API_KEY_FOR_V2_OUBO = "YOUR_OUBO_API_KEY";
    public static final String KEY = "key=";
    public static final String PARAM_AC = "ac";
    public static final String PARAM_LAT = "lat";
    public static final String PARAM_LNG = "lng";
    public static final String PARAM_RNG = "rng";
    public static final String PARAM_SC = "sc";
    public static final String PARAM_LC = "lc";
    public static final String PARAM_SAC = "sac";
    public static final String PARAM_SLC = "slc";
    public static final String PARAM_PRC = "prc";
    public static final String PARAM_NEW_FLG = "newFlg";
    public static final String PARAM_FW = "fw";
    public static final String PARAM_XSAC = "xsac";
    public static final String PARAM_JMC = "jmc";
    public static final String PARAM_SUC = "suc";
    public static final String PARAM_EMC = "emc";
    /**
     * Unlike its neighbours this includes the separator and equals sign, so appending a value
     * directly gives e.g. "&uuid=abc".
     */
    public static final String PARAM_UUID = "&uuid=";
    public static final String PARAM_JOID = "joid";

    /**
     * Flags are the strings "1" and "0", so they must be compared as text, not as numbers.
     */
    public static final String FLAG_CODE_REQUIRED_MAIL_ADDRESS = "1";
    public static final String FLAG_CODE_OPTIONAL_MAIL_ADDRESS = "0";
    public static final String FLAG_CODE_PUBMIT_END_RQMT_ON = "1";
    public static final String FLAG_CODE_API_ON = "1";
    public static final String FLAG_CODE_API_OFF = "0";


    public static final String ERROR = "ERROR";
    public static final String ERROR_CODE_UPDATE_JOB_DETAIL_DTO = "E20001";
    /**
     * Same parameter as PARAM_JOID but in ready-to-append form, while "&format=json" below is a
     * complete name and value pair.
     */
    public static final String JOID_FOR_RALDAREL_APPLIED_SERVICE = "&joid=";
    public static final String DEFAULT_FORMAT = "&format=json";
    public static final String DEFAULT_UACC_FOR_RALDAREL_APPLIED_SERVICE = "&uacc=03";

}
