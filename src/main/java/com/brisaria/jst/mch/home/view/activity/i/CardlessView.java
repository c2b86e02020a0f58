/*
 * A view contract with callbacks for an upload result, a load start, a reset, a refresh and
 * showing content. Its getters hand out a file, several image ids, agreement values, a review id
 * and a latitude and longitude as strings.
 */
package com.brisaria.jst.mch.home.view.activity.i;

import com.nordebex.http.model.ApiResult;
import com.nordebex.ui.base.i.IBase;

import java.io.File;

public interface CardlessView extends IBase {

    void onUploadResult(ApiResult<String> result);

    void onLoadStart();

    void onReset();

    void onRefresh();

    void showContent();

    String getModuleName();

    File getUrl();

    String getFaceImageId();

    String getLicenseImageId();

    String getSecondPhotoId();

    String getPhotoId();

    String getFileUrl();

    String getReviewId();

    String getAgreements();

    String getAgreementPaths();

    String getLatitude();

    String getLongitude();
}
