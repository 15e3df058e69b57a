/*
 * Detail of a drug found by name, adding a cleansed name and the list of its products to the
 * inherited coverage fields.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V3;

import java.util.List;

public class DrugSearchNameDetailModel extends DrugCoverageRestrictionModel
{
    /*********************************************************************************************************************
     *
     *   $$$$$$$\            $$\
     *   $$  __$$\           \__|
     *   $$ |  $$ | $$$$$$\  $$\ $$$$$$$\   $$$$$$\
     *   $$ |  $$ |$$  __$$\ $$ |$$  __$$\ $$  __$$\
     *   $$ |  $$ |$$ |  \__|$$ |$$ |  $$ |$$$$$$$$ |
     *   $$ |  $$ |$$ |      $$ |$$ |  $$ |$$   ____|
     *   $$$$$$$  |$$ |      $$ |$$ |  $$ |\$$$$$$$\
     *   \_______/ \__|      \__|\__|  \__| \_______|
     */
    public String cleansedDrugName;
    /**
     * Each product carries its own coverage flags, separate from the ones this object inherits.
     */
    public List<DrugProductSummaryModel> products;
}
