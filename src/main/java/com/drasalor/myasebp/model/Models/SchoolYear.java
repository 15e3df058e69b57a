/*
 * Represents one school year of overage dependant declarations: its start, end and due dates, a
 * status, a readable status text, an editable flag and the declarations made. Setters store values
 * as given, while the three date getters return DateFormats.toUtcDate applied to the stored Date.
 * No constructor is declared, so the implicit no-argument one is used, and Gson fills the fields
 * by their SerializedName keys.
 */
package com.drasalor.myasebp.model.Models;

import app.util.DateFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SchoolYear {
    /**
     * The conversion runs on every read, not on write, so the field keeps exactly what the setter
     * or JSON supplied.
     */
    public Date getDeclarationDueDate() {
        return DateFormats.toUtcDate(declarationDueDate);
    }

    public void setDeclarationDueDate(Date declarationDueDate) {
        this.declarationDueDate = declarationDueDate;
    }

    public List<OverageDependantDeclaration> getDeclarations() {
        return declarations;
    }

    public void setDeclarations(List<OverageDependantDeclaration> declarations) {
        this.declarations = declarations;
    }

    public Date getEndDate() {
        return DateFormats.toUtcDate(endDate);
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getFriendlyStatus() {
        return friendlyStatus;
    }

    public void setFriendlyStatus(String friendlyStatus) {
        this.friendlyStatus = friendlyStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public Date getStartDate() {
        return DateFormats.toUtcDate(startDate);
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Enums.OverageDependantDeclarationStatus getStatus() {
        return status;
    }

    public void setStatus(Enums.OverageDependantDeclarationStatus status) {
        this.status = status;
    }

    @SerializedName("declarationDueDate")
    private Date declarationDueDate;

    /**
     * Starts as an empty list, so getDeclarations on a new instance returns an empty list until
     * setDeclarations or deserialization replaces it, possibly with null.
     */
    @SerializedName( "declarations" )
    private List<OverageDependantDeclaration> declarations = new ArrayList<>();

    @SerializedName("endDate")
    private Date endDate;

    @SerializedName("friendlyStatus")
    private String friendlyStatus;

    /**
     * The field and SerializedName name are isEditable, while the accessors are isEditable() and setEditable.
     */
    @SerializedName("isEditable")
    private boolean isEditable;

    /**
     * Primitive int, so it reads 0 when never set.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("startDate")
    private Date startDate;

    @SerializedName("status")
    private Enums.OverageDependantDeclarationStatus status;
}
