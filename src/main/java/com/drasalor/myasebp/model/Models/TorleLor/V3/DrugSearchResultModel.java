/*
 * One entry in a drug search result list, holding a result type, name, DIN and cleansed drug name
 * as plain public strings.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V3;

/**
 * Extends TorleLorV3BaseModel directly rather than DrugCoverageRestrictionModel, so an entry has
 * no coverage flags. resultType is a free string that no code here interprets.
 */
public class DrugSearchResultModel extends TorleLorV3BaseModel
{
    /*********************************************************************************************************************
     *
     *   $$$$$$$\                                 $$$$$$$\                                $$\ $$\
     *   $$  __$$\                                $$  __$$\                               $$ |$$ |
     *   $$ |  $$ | $$$$$$\   $$$$$$$\  $$$$$$\  $$ |  $$ |$$$$$$\$$$$\   $$$$$$\   $$$$$$$ |$$ |
     *   $$ |  $$ |$$  __$$\ $$  _____|$$  __$$\ $$$$$$$  |$$  _$$  _$$\  \____$$\ $$  __$$ |$$ |
     *   $$ |  $$ |$$$$$$$$ |\$$$$$$\  $$$$$$$$ |$$  ____/ $$ / $$ / $$ | $$$$$$$ |$$ /  $$ |$$ |
     *   $$ |  $$ |$$   ____| \____$$\ $$   ____|$$ |      $$ | $$ | $$ |$$  __$$ |$$ |  $$ |$$ |
     *   $$$$$$$  |\$$$$$$$\ $$$$$$$  |\$$$$$$$\ $$ |      $$ | $$ | $$ |\$$$$$$$ |\$$$$$$$ |$$ |
     *   \_______/  \_______|\_______/  \_______|\__|      \__| \__| \__| \_______| \_______|\__|
     */

    public String resultType;
    public String name;
    public String din;
    public String cleansedDrugName;
}
