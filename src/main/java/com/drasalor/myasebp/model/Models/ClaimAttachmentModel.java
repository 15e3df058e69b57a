/*
 * Holds one claim attachment: Gson fills the JSON-named fields, while a locally captured
 * attachment is built from a Bitmap that is downscaled when created or set. The image and its JPEG
 * bytes are transient, so neither Java serialization nor Gson carries them. To upload, a caller
 * sets the image, calls convertBitmapToByteArray, reads getByteArray and can free both with
 * clearBitmapAndByteArray. The fileType string drives isImage, isPdf and the extension in
 * getFilename, and the category enum drives both the numeric id and the display label.
 */
package com.drasalor.myasebp.model.Models;

import android.graphics.Bitmap;

import app.ids2.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class ClaimAttachmentModel implements Serializable {
    @SerializedName("referenceId")
    private String id;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("categoryName")
    private Enums.DocumentType attachmentCategory;

    @SerializedName("isPurged")
    private Boolean isPurged;

    @SerializedName("fileType")
    private String fileType;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("fileSize")
    private int fileSize;

    @SerializedName("createdDate")
    private Date createdDate;

    @SerializedName("status")
    private String status;

    @SerializedName("statusReason")
    private String statusReason;

    @SerializedName("isFixable")
    private Boolean isFixable;

    private transient Bitmap image;
    private transient byte[] byteArray;

    public static final Integer RECEIPT = 0;
    public static final Integer EOB = 1;

    /**
     * Sizes the new bitmap from the original's proportions and uses no filtering, so images
     * already smaller than 1024 on the short side are enlarged. For example, 4000x3000 gives
     * height 1024 and width 4000*1024/3000 = 1365.33, which the int cast cuts to 1365. A square
     * image takes the else branch and becomes 1024x1024.
     */
    private Bitmap createScaledImage(Bitmap bitmap) {
        int orgWidth = bitmap.getWidth();
        int orgHeight = bitmap.getHeight();
        int actualWidth = bitmap.getWidth();
        int actualHeight = bitmap.getHeight();
        double maxResMeasurement = 1024.0;
        double newWidth;
        double newHeight;

        // the shorter side is scaled to 1024, keeping the aspect ratio
        if (actualWidth > actualHeight) {
            newHeight = maxResMeasurement;
            newWidth = orgWidth * maxResMeasurement / orgHeight;
        } else {
            newWidth = maxResMeasurement;
            newHeight = orgHeight * maxResMeasurement / orgWidth;
        }

        return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
    }

    /**
     * Maps only the full MIME strings, ignoring case, so the short forms "pdf" or "image", which
     * isImage and isPdf accept, map to an empty extension. fileType must be set before this is
     * called.
     */
    private String getFileExtension(){
        switch (fileType.toLowerCase()){
            case "image/jpeg":
                return "jpg";
            case "application/pdf":
                return "pdf";
            default:
                return "";
        }
    }

    /**
     * Used when Gson builds the object from JSON, which leaves the transient image and bytes null.
     */
    public ClaimAttachmentModel(){};

    /**
     * An empty id makes isNew true, which marks an attachment made on the device rather than
     * loaded from the server.
     */
    public ClaimAttachmentModel(Bitmap bitmap, Enums.DocumentType attachmentCategory, String fileType) {
        this.id = "";
        this.attachmentCategory = attachmentCategory;
        this.setFileType(fileType);
        this.image = createScaledImage(bitmap);
    }

    /**
     * A null id is stored as "" so that getId never returns null through this constructor.
     */
    public ClaimAttachmentModel(String id, Enums.DocumentType attachmentCategory, String status){
        this.id = (id == null) ? "" : id;
        this.attachmentCategory = attachmentCategory;
        this.status = status;
    }

    public void clearBitmapAndByteArray(){
        byteArray = null;
        image = null;
    }

    /**
     * Needs image to be set, so call it only after the Bitmap constructor or setImage. It encodes
     * at JPEG quality 100 whatever the fileType, and each call replaces the previous byte array.
     */
    public void convertBitmapToByteArray(){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byteArray = stream.toByteArray();
        try {
            stream.close();
        } catch (IOException e){
            //This should never happen
        }
    }

    /**
     * Returns the Integer constants 0 for RECEIPT and 1 for EOB, 2 for any other category, and
     * null when there is no category. The case labels name the enum constants, while the returned
     * values are this class's static fields of the same names.
     */
    public Integer getAttachmentCategoryId(){
        if (attachmentCategory != null){
            switch(attachmentCategory){
                case RECEIPT:
                    return RECEIPT;
                case EOB:
                    return EOB;
                default:
                    return 2;
            }
        }
        else return null;
    }

    public byte[] getByteArray(){
        return this.byteArray;
    }

    public int getCategoryId(){
        return this.categoryId;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * Puts the current value of AppUtils.getCurrentMillis into the name, so calls at different
     * times give different names. For example, 1234 with "image/jpeg" gives "Attachment_1234.jpg",
     * and an unmapped type gives "Attachment_1234." with a bare dot. Locale.ENGLISH keeps the
     * digits in ASCII.
     */
    public String getFilename() {
        return String.format(Locale.ENGLISH, "Attachment_%d.%s", AppUtils.getCurrentMillis(), getFileExtension());
    }

    public String getId() {
        return this.id;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getNiceAttachmentCategory() {
        if (attachmentCategory != null){
            switch(attachmentCategory){
                case RECEIPT:
                    return "Receipt";
                case EOB:
                    return "Explanation of benefits";
                default:
                    return "Attachment";
            }
        }
        else{
            return "Attachment";
        }
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusReason() {
        return statusReason;
    }

    /**
     * May return null when the JSON omitted isFixable, so unboxing the result needs a null check.
     * The same holds for isPurged.
     */
    public Boolean isFixable() {
        return this.isFixable;
    }

    public Boolean isImage() {
        return fileType.equalsIgnoreCase("image/jpeg") || fileType.equalsIgnoreCase("image");
    }

    public Boolean isNew() {
        return(id == null || id.length() == 0);
    }

    public Boolean isPdf() {
        return fileType.equalsIgnoreCase("application/pdf") || fileType.equalsIgnoreCase("pdf");
    }

    public Boolean isPurged() {
        return this.isPurged;
    }

    /**
     * Compares exactly, with case, against "Rejected". A null status counts as not rejected.
     */
    public Boolean isRejected(){
        return (status != null && status.equals("Rejected"));
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the int field.
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFixable(Boolean fixable) {
        isFixable = fixable;
    }

    /**
     * Passing null clears the image. Any other bitmap goes through the same downscaling as the
     * constructor.
     */
    public void setImage(Bitmap image) {
        this.image = image == null?null:createScaledImage(image);
    }
}
