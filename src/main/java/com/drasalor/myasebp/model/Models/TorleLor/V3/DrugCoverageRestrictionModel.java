/*
 * Base for the V3 drug models that carry coverage data. The public fields hold a covered flag, a
 * coverage level string and five restriction flags, and two methods turn them into typed values.
 * getCoverageLevel folds the flag and the string into one CoverageLevel, while
 * getCoverageRestrictions lists which restriction flags are set. The search DIN, search name and
 * product summary models extend it, so they all share these fields and results.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V3;

import com.drasalor.myasebp.model.Models.Enums;

import java.util.ArrayList;
import java.util.List;

public class DrugCoverageRestrictionModel extends TorleLorV3BaseModel
{
    /*********************************************************************************************************************
     *
     *    $$$$$$\                                  $$\
     *   $$  __$$\                                 \__|
     *   $$ /  \__| $$$$$$\  $$$$$$\$$$$\   $$$$$$\ $$\  $$$$$$\
     *   $$ |      $$  __$$\ $$  _$$  _$$\ $$  __$$\$$ |$$  __$$\
     *   $$ |      $$ /  $$ |$$ / $$ / $$ |$$$$$$$$ $$ |$$ /  $$ |
     *   $$ |  $$\ $$ |  $$ |$$ | $$ | $$ |$$   ____$$ |$$ |  $$ |
     *   \$$$$$$  |\$$$$$$  |$$ | $$ | $$ |\$$$$$$$\$$ |$$$$$$$  |
     *    \______/  \______/ \__| \__| \__| \_______\__|$$  ____/
     *                                                   $$ |
     *                                                   $$ |
     *                                                   \__|
     */

    public boolean isCovered;
    /**
     * Compared by exact, case-sensitive text against the enum name "Covered". It must be non-null
     * whenever isCovered is true, because equals is called on it.
     */
    public String coverageLevel;

    /**
     * In getCoverageRestrictions, each of the five restriction flags maps to the
     * Enums.CoverageRestrictionType constant of the same name.
     */
    public boolean isSubjectToTarp;
    public boolean requiresSpecialAuthorization;
    public boolean isStepTherapyDrug;
    public boolean hasEga;
    public boolean isMaintenanceDrug;

    /*********************************************************************************************************************
     *
     *     $$$$$$\
     *   $$  __$$\
     *   $$ /  \__| $$$$$$\ $$$$$$$$\  $$$$$$\   $$$$$$\   $$$$$$\
     *   $$ |      $$  __$$\\____$$  |$$  __$$\ $$  __$$\ $$  __$$\
     *   $$ |      $$$$$$$$ | $$$$ _/ $$$$$$$$ |$$ /  $$ |$$ |  \__|
     *   $$ |  $$\ $$   ____|$$  _/   $$   ____|$$ |  $$ |$$ |
     *   \$$$$$$  |\$$$$$$$\$$$$$$$$\ \$$$$$$$\ $$$$$$$  |$$ |
     *    \______/  \_______\________| \_______|$$  ____/ \__|
     *                                          $$ |
     *                                          $$ |
     *                                          \__|
     */

    public CoverageLevel getCoverageLevel()
    {
        // isCovered decides first: when it is false the result is NotCovered, whatever
        // coverageLevel holds. When it is true, "Covered" gives Covered, and any other text, such
        // as "covered" or an empty string, gives CoveredWithConditions.
        if (isCovered)
        {
            if (coverageLevel.equals(CoverageLevel.Covered.name()))
                return CoverageLevel.Covered;
            else
                return CoverageLevel.CoveredWithConditions;
        } else
            return CoverageLevel.NotCovered;
    }

    /*********************************************************************************************************************
     *
     *    $$$$$$$$\
     *    $$  _____|
     *    $$ |      $$$$$$\  $$\   $$\ $$$$$$$\   $$$$$$\  $$$$$$\$$$$\   $$$$$$$\
     *    $$$$$\   $$  __$$\ $$ |  $$ |$$  __$$\ $$  __$$\ $$  _$$  _$$\ $$  _____|
     *    $$  __|  $$$$$$$$ |$$ |  $$ |$$ |  $$ |$$$$$$$$ |$$ / $$ / $$ |\$$$$$$\
     *    $$ |     $$   ____|$$ |  $$ |$$ |  $$ |$$   ____|$$ | $$ | $$ | \____$$\
     *    $$$$$$$$\\$$$$$$$\ \$$$$$$$ |$$ |  $$ |\$$$$$$$\ $$ | $$ | $$ |$$$$$$$  |
     *    \________|\_______| \____$$ |\__|  \__| \_______|\__| \__| \__|\_______/
     *                         $$$$$$$ |
     *                         \______/
     */

    public List<Enums.CoverageRestrictionType> getCoverageRestrictions()
    {
        // A new list is built on every call, so callers may change it freely; it is empty when no
        // flag is set.
        List<Enums.CoverageRestrictionType> coverageRestrictions = new ArrayList<>();

        // The checks run in a fixed order, so the list order never depends on the input. For
        // example, with isSubjectToTarp and hasEga true, the result is [isSubjectToTarp, hasEga].
        if (isSubjectToTarp) coverageRestrictions.add(Enums.CoverageRestrictionType.isSubjectToTarp);
        if (requiresSpecialAuthorization) coverageRestrictions.add(Enums.CoverageRestrictionType.requiresSpecialAuthorization);
        if (isStepTherapyDrug) coverageRestrictions.add(Enums.CoverageRestrictionType.isStepTherapyDrug);
        if (hasEga) coverageRestrictions.add(Enums.CoverageRestrictionType.hasEga);
        if (isMaintenanceDrug) coverageRestrictions.add(Enums.CoverageRestrictionType.isMaintenanceDrug);

        return coverageRestrictions;
    }

    /*********************************************************************************************************************
     *
     *   $$$$$$$$\ $$\
     *   $$  _____|$$ |
     *   $$ |      $$ |$$\   $$\ $$ |$$\  $$$$$$\   $$$$$$\
     *   $$$$$\    $$ |$$ |  $$ |$$ |$$ |$$  __$$\  \____$$\
     *   $$  __|   $$ |$$ |  $$ |$$$$$$  / $$$$$$$ | $$$$$$$ |
     *   $$ |      $$ |$$ |  $$ |$$  _$$<  $$  __$$ |$$  __$$ |
     *   $$ |      $$ |\$$$$$$  |$$ | \$$\ \$$$$$$$ |\$$$$$$$ |
     *   \__|      \__| \______/ \__|  \__| \_______| \_______|
     */

    public enum CoverageLevel
    {
        /**
         * getCoverageLevel matches the coverageLevel string only against the name() of Covered;
         * the other two constants are chosen by the logic, not by text.
         */
        Covered,
        CoveredWithConditions,
        NotCovered,
    }
}
