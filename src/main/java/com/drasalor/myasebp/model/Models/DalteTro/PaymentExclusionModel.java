/*
 * Wraps the exclusion reasons attached to a payment. A payment counts as excluded whenever the
 * list holds at least one reason, and two instances are equal only when their lists match entry by
 * entry in the same order.
 */
package com.drasalor.myasebp.model.Models.DalteTro;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentExclusionModel implements Serializable
{
    private final List<ExclusionReasonModel> exclusionReasonModels;

    public PaymentExclusionModel(List<ExclusionReasonModel> exclusionModels)
    {
        // A null argument becomes an empty list, so getIsExcluded, equals and hashCode never meet
        // null. A non-null list is stored as passed, so later changes by the caller show here.
        this.exclusionReasonModels = exclusionModels == null ? new ArrayList<>() : exclusionModels;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentExclusionModel that = (PaymentExclusionModel) o;
        if(exclusionReasonModels.size() != that.exclusionReasonModels.size()){
            return false;
        }
        // The comparison is position by position, so reasons [A, B] and [B, A] are not equal.
        for(int i=0;i<exclusionReasonModels.size();i++){
            if(!exclusionReasonModels.get(i).equals(that.exclusionReasonModels.get(i))){
                return false;
            }
        }
        return true;
    }

    public List<ExclusionReasonModel> getExclusionReasonModels()
    {
        return exclusionReasonModels;
    }

    public boolean getIsExcluded() {
        return exclusionReasonModels.size() > 0;
    }

    @Override
    public int hashCode()
    {
        // List hashing also depends on order, which keeps it in step with equals.
        return Objects.hash(exclusionReasonModels);
    }
}
