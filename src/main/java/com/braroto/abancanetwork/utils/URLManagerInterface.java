package com.braroto.abancanetwork.utils;

/**
 * Interfaz <i>URLManagerInterface</i>. Las URLs de cada contexto de red; el frontend las construye.
 *
 */
public interface URLManagerInterface {

    String getResetPinUrl(String nactiva);

    String getUploadMultipartURL(String uri);

    String getFaqSearchURL();

    String getFaqTitleSearchURL();

    String getFaqClickURL();

    String getFaqRatingURL();

    String getFrontURL();

    String getErrorReportURL();

    String getFaqPopularURL();

    String getUploadFileURL(String url);

    String getOnboardingEnvSelectionUrl();

    String getAutoProvisionFrontURL(String nactiva);

    String getMarcarLeidoURL();

    void updateURL(String url);
}
