/*
 * Fieldless Model implementation with only a no-argument constructor; it carries no data.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

public class MyBenefitsFendaTecFooter implements Model {
    public MyBenefitsFendaTecFooter() {
    }
}
