package com.drasalor.myasebp.model.Models;

import app.util.DateFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import t3.c_2;

public class SchoolYear {
    /**
     * Setters store dates as given, but getters pass them through DateFormats.toUtcDate, so a
     * getter may not return the same Date that was set.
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

    @c_2("declarationDueDate")
    private Date declarationDueDate;

    /**
     * Starts as an empty list rather than null; setDeclarations replaces it wholesale and can put
     * null back.
     */
    @c_2( "declarations" )
    private List<OverageDependantDeclaration> declarations = new ArrayList<>();

    @c_2("endDate")
    private Date endDate;

    @c_2("friendlyStatus")
    private String friendlyStatus;

    /**
     * The field and c_2 name are isEditable, while the accessors are isEditable() and setEditable.
     */
    @c_2("isEditable")
    private boolean isEditable;

    @c_2("id")
    private int id;

    @c_2("startDate")
    private Date startDate;

    @c_2("status")
    private Enums.OverageDependantDeclarationStatus status;
}
