package cn.bingoogolapple.qrcode.core;

/**
 * Stand-in for bga-qrcode's BarcodeType (cn.bingoogolapple.qrcode, not served): which codes a
 * scan view looks for.
 */
public enum BarcodeType {
    /** every format the decoder knows */
    ALL,
    /** linear barcodes only */
    ONE_DIMENSION,
    /** the formats and options of the hints given with it */
    CUSTOM
}
