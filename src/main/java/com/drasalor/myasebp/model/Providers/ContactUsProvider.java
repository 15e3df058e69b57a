/*
 * Sends an inquiry model to the inquiry API on a new thread and emits the server's raw response
 * body on the Android main thread; no state is kept between calls.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.InquiryApi;

import com.drasalor.myasebp.model.Models.ContactUsModel;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class ContactUsProvider {

  private final InquiryApi contactUsApi;


  public ContactUsProvider(InquiryApi contactUsApi) {
    this.contactUsApi = contactUsApi;
  }

  public Observable<ResponseBody> submitInquiry(ContactUsModel model) {
    return contactUsApi.submitInquiry(model)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }
}
