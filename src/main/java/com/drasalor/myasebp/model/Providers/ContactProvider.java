package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import app.api.ContactInfoApi;

import com.drasalor.myasebp.model.Models.ContactInformation;

import storage.AnalyticsTracker;

import w4.b_2;

import x4.j_2;

/**
 * Fetches contact details from the API and reads a cached copy from the AnalyticsTracker.
 */
public class ContactProvider {

  private final ContactInfoApi contactApi;
  private final AnalyticsTracker fileHandler;


  public ContactProvider(ContactInfoApi contactApi, AnalyticsTracker fileHandler) {
    this.contactApi = contactApi;
    this.fileHandler = fileHandler;
  }

  public j_2<ContactInformation> getContactInformation() {
    return contactApi.getContactInformation()
      .z(a_2.c())
      .q(b_2.c());
  }

  /**
   * Returns whatever is cached under "contactInformation". An object of another type there throws
   * ClassCastException at the cast.
   */
  public ContactInformation getCachedContactInformation() {
    return (ContactInformation) fileHandler.readCachedObject("contactInformation");
  }
}
