/*
 * Works with job DTOs in three ways. It identifies jobs whose type code marks them as Hatalike,
 * copies a submitted-job record into the list-row form JobListDto, and rewrites a detail URL into
 * the form used for sharing. The conversion is a field-by-field copy. A few fields are renamed,
 * the telephone flag is inverted, and list entries are rebuilt to carry only their codes.
 */
package net.raldarel.recruit.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.api.SubmittedDto;

public class HatalikeUtil {

	public static boolean isHatalike(String jbType){
		// TextUtils.equals is null-safe, so a null type gives false.
		return TextUtils.equals(jbType, "53") ; // ハタライクを示すコードは53
	}

    @NonNull
    public static JobListDto convertJobListDto(@NonNull SubmittedDto submittedDto){
        JobListDto listDto = new JobListDto();

        listDto.rqmtId = submittedDto.rqmtId;
        listDto.cmpnyNmTxt = submittedDto.rqmtCmpnyNmTxt;
        listDto.jbTypeTxt = submittedDto.jbTypeTxt;
        listDto.salTxt = submittedDto.salTxt;
        listDto.transpoAccsTxt = submittedDto.transpoAccsTxt;
        listDto.catchTxt = submittedDto.catchTxt;
        listDto.pubmtStrtDtTxt = submittedDto.pubmtStrtDt;
        listDto.pubmtEndDtTxt = submittedDto.pubmtEndDt;
        listDto.appaccptEndDt = submittedDto.appAccptEndDt;
        listDto.mblAppAccptPrtpExistF = submittedDto.mblAppAccptPrtpExistF;
        listDto.allappstpf = submittedDto.allAppStpF;

        // 電話応募終了フラグを電話応募可否フラグに反転して設定する
        if (TextUtils.equals(submittedDto.telAppEndF, "0")) {
            listDto.telAppF = "1";
        } else if (TextUtils.equals(submittedDto.telAppEndF, "1")) {
            listDto.telAppF = "0";
        }

        /////////////////
        // ↓複数件のデータ
        /////////////////
        if (!CollectionUtils.isEmpty(submittedDto.employFrmInfo)) {
            ArrayList<JobListDto.EmployFrmInfo> employFrmInfo = new ArrayList<>();
            for(JobDetailDto.EmployFrmInfo employFrmCd : submittedDto.employFrmInfo){
                employFrmInfo.add(new JobListDto.EmployFrmInfo(employFrmCd.employFrmCd));
            }
            listDto.employFrmInfo = employFrmInfo;
        }

        if (!CollectionUtils.isEmpty(submittedDto.prfInfo)) {
            ArrayList<JobListDto.PrfCdList> prfCdList = new ArrayList<>();
            for(JobDetailDto.PrfInfo prfCd : submittedDto.prfInfo){
                prfCdList.add(new JobListDto.PrfCdList(prfCd.prfCd));
            }
            listDto.prfCdList = prfCdList;
        }

        // そのままコピーする
        listDto.mediaCtgryCd = submittedDto.mediaCtgryCd;
        listDto.hopeRqmtId = submittedDto.hopeRqmtId;
        listDto.detailInfoUrl = submittedDto.detailInfoUrl;
        listDto.applyInputUrl = submittedDto.applyInputUrl;

        // Source and target names differ here: imgFileNmFre, twnRfrnTxt and, further down,
        // wrkTimeTxt feed differently named list fields.
        listDto.imgFileNm = submittedDto.imgFileNmFre;

        listDto.rfrnTxt = submittedDto.twnRfrnTxt;

        listDto.prdctCd = submittedDto.prdctCd;
        listDto.wrkPrjCd = submittedDto.wrkPrjCd;
        listDto.pubmtClntCd = submittedDto.pubmtClntCd;
        listDto.areaInfo = submittedDto.areaInfo;
        listDto.jbTypeInfo = submittedDto.jbTypeInfo;

        listDto.appShtCtgryCd = submittedDto.appShtCtgryCd;

        //勤務時間
        listDto.additmdesctxtwrktime = submittedDto.wrkTimeTxt;

        listDto.longTermRqmtF = submittedDto.longTermRqmtF;

        return listDto;
    }

    public static String getJobDetailUrlForShare(@NonNull String detailInfoUrl) {
        // String.replace swaps every occurrence of each literal anywhere in the URL. For example,
        // H603010s becomes H503010s, and a twa path segment, or twa inside any other word, becomes
        // sp.
        String replacedUrl = detailInfoUrl.replace("H603010s", "H503010s");

        replacedUrl = replacedUrl.replace("twa", "sp");

        return replacedUrl;
    }
}
