/*
 * Detail of a drug found by DIN. Company, names and DIN are plain strings, the ingredient, dosage
 * form and route lists hold one string per entry, and coverage comes from the fields and methods
 * inherited from DrugCoverageRestrictionModel.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V3;

import java.util.List;

public class DrugSearchDinDetailModel extends DrugCoverageRestrictionModel
{
    /*********************************************************************************************************************
     *
     *   $$$$$$$\            $$\                    $$$$$$$\                      $$\
     *   $$  __$$\           \__|                   $$  __$$\                     $$ |
     *   $$ |  $$ | $$$$$$\  $$\ $$$$$$$\   $$$$$$\  $$ |  $$ |$$\   $$\  $$$$$$\  $$ |  $$\
     *   $$ |  $$ |$$  __$$\ $$ |$$  __$$\ $$  __$$\ $$ |  $$ |$$ |  $$ |$$  __$$\ $$ | $$  |
     *   $$ |  $$ |$$ |  \__|$$ |$$ |  $$ |$$$$$$$$ |$$ |  $$ |$$ |  $$ |$$ /  $$ |$$$$$$  /
     *   $$ |  $$ |$$ |      $$ |$$ |  $$ |$$   ____|$$ |  $$ |$$ |  $$ |$$ |  $$ |$$  _$$<
     *   $$$$$$$  |$$ |      $$ |$$ |  $$ |\$$$$$$$\ $$$$$$$  |\$$$$$$  |\$$$$$$  |$$ | \$$\
     *   \_______/ \__|      \__|\__|  \__| \_______|\_______/  \______/  \______/ \__|  \__|
     */

    public String companyName;
    public String cleansedDrugName;
    public String din;
    public String productName;
    /**
     * These lists are public and have no initializer, so they stay null unless filled; callers
     * must check for null before iterating.
     */
    public List<String> activeIngredients;
    public List<String> dosageForms;
    public List<String> routes;
}
