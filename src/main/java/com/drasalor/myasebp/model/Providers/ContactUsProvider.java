package com.drasalor.myasebp.model.Providers;

import M4.a_2;

import app.api.InquiryApi;

import com.drasalor.myasebp.model.Models.ContactUsModel;

import l5.G_2;

import w4.b_2;

import x4.j_2;

public class ContactUsProvider {

  private final InquiryApi contactUsApi;


  public ContactUsProvider(InquiryApi contactUsApi) {
    this.contactUsApi = contactUsApi;
  }

  /**
   * Sends one inquiry. The result carries no data beyond success or failure.
   */
  public j_2<G_2> submitInquiry(ContactUsModel model) {
    return contactUsApi.submitInquiry(model)
      .z(a_2.c())
      .q(b_2.c());
  }
}
