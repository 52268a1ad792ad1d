/*
 * Holds one downloadable file: the product and file names, the address DownloadClickListener opens
 * on tap, and the product id.
 */
package app.model;

/**
 * One downloadable file of a bought product.
 */
public class DownloadItem {

    public String productName;
    public String downloadName;
    public String url;
    public String productId;

    public DownloadItem(String productName, String downloadName, String url, String productId) {
        this.productName = productName;
        this.downloadName = downloadName;
        this.url = url;
        this.productId = productId;
    }
}
