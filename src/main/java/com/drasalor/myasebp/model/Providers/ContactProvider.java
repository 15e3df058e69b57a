/*
 * Offers two separate read paths: getContactInformation requests fresh data on a new thread and
 * delivers it on the Android main thread, while getCachedContactInformation reads a stored copy
 * synchronously.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ContactInfoApi;

import com.drasalor.myasebp.model.Models.ContactInformation;

import storage.FileHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

/**
 * Fetches contact details from the API and reads a cached copy from the FileHandler.
 */
public class ContactProvider {

  private final ContactInfoApi contactApi;
  private final FileHandler fileHandler;


  public ContactProvider(ContactInfoApi contactApi, FileHandler fileHandler) {
    this.contactApi = contactApi;
    this.fileHandler = fileHandler;
  }

  public Observable<ContactInformation> getContactInformation() {
    return contactApi.getContactInfo()
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Casts whatever is stored under "contactInformation"; nothing in this class writes that entry.
   */
  public ContactInformation getCachedContactInformation() {
    return (ContactInformation) fileHandler.read("contactInformation");
  }
}
