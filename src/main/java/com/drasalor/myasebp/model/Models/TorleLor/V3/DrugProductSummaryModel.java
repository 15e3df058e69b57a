/*
 * One product inside a drug name search result. It adds a product name and DIN to the coverage
 * fields and methods inherited from DrugCoverageRestrictionModel.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V3;

public class DrugProductSummaryModel extends DrugCoverageRestrictionModel
{
    /*********************************************************************************************************************
     *
     *    $$$$$$$\
     *   $$  __$$\
     *   $$ |  $$ | $$$$$$\  $$$$$$$\   $$$$$$$\
     *   $$$$$$$  |$$  __$$\ $$  __$$\ $$  _____|
     *   $$  ____/ $$ |  \__|$$ |  $$ |\$$$$$$\
     *   $$ |      $$ |      $$ |  $$ | \____$$\
     *   $$ |      $$ |      $$ |  $$ |$$$$$$$  |
     *   \__|      \__|      \__|  \__|\_______/
     */

    public String productName;
    public String din;
}
