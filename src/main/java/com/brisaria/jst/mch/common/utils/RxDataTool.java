package com.brisaria.jst.mch.common.utils;

import java.text.DecimalFormat;

/** Text helpers in the manner of RxTool's RxDataTool: empty checks, numbers, masking. */
public class RxDataTool {

    private RxDataTool() {
    }

    /** True for null, "", blanks and the text "null". */
    public static boolean isNullString(String str) {
        return str == null || str.trim().isEmpty() || "null".equals(str.trim());
    }

    public static boolean isNumber(String str) {
        if (isNullString(str)) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** An amount with thousands separators and two decimals: 1234.5 gives "1,234.50". */
    public static String getAmountValue(double value) {
        return new DecimalFormat(",##0.00").format(value);
    }

    public static String getAmountValue(String value) {
        if (!isNumber(value)) {
            return "0.00";
        }
        return getAmountValue(Double.parseDouble(value.trim()));
    }

    /** A card number in groups of four: "6222 0200 1234 5678". */
    public static String formatCard(String cardNo) {
        if (isNullString(cardNo)) {
            return "";
        }
        String plain = cardNo.replace(" ", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(plain.charAt(i));
        }
        return out.toString();
    }

    /** An ID number with all but its first and last four characters masked. */
    public static String formatCertificateNo(String no) {
        if (isNullString(no) || no.length() <= 8) {
            return no == null ? "" : no;
        }
        StringBuilder out = new StringBuilder(no.substring(0, 4));
        for (int i = 4; i < no.length() - 4; i++) {
            out.append('*');
        }
        return out.append(no.substring(no.length() - 4)).toString();
    }

    /** A mobile number with its middle four digits masked: "138****0001". */
    public static String hideMobilePhone4(String mobile) {
        if (isNullString(mobile) || mobile.length() != 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
