/*
 * Keeps the member's person, profile, actions, notices, family and coverage periods in memory, and
 * wraps PersonApi calls that fetch them on a new thread with results on the main thread.
 * storePersonData is the central step. It caches the person, flattens coverage periods, records
 * the certificate number, writes the person to the file handler under "person", stores an EHC flag
 * in preferences, and notifies registered MemberDataObserver instances. Several query methods read
 * latestPersonModel or profile and return false or null when it is absent. They report exceptions
 * from the list helpers to the ErrorReporter instead of throwing.
 */
package com.drasalor.myasebp.model.Providers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.PersonApi;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import app.ids2.ListUtils;

import com.drasalor.myasebp.model.Models.Action;
import com.drasalor.myasebp.model.Models.BankAccount;
import com.drasalor.myasebp.model.Models.BenefitModel;
import com.drasalor.myasebp.model.Models.DependantModel;
import com.drasalor.myasebp.model.Models.Enums;
import com.drasalor.myasebp.model.Models.Family;
import com.drasalor.myasebp.model.Models.Interfaces.MemberDataObserver;
import com.drasalor.myasebp.model.Models.MembershipModel;
import com.drasalor.myasebp.model.Models.Notice;
import com.drasalor.myasebp.model.Models.OverageDependantDeclarationSubmission;
import com.drasalor.myasebp.model.Models.OverageDependantDeclarationSubmissionResponse;
import com.drasalor.myasebp.model.Models.PersonModel;
import com.drasalor.myasebp.model.Models.ProfileModel;
import com.drasalor.myasebp.model.Models.claims.CoveragePeriodModel;

import storage.FileHandler;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public class MemberProvider
{
	private final PersonApi memberApi;

	private final FileHandler fileHandler;

	private final ErrorReporter errorLogger;

	private final PreferenceStore preferenceHandler;

	protected ProfileModel profile;

	private final List<BenefitModel> benefits;

	private List<Action> actions;

	private List<CoveragePeriodModel> coveragePeriods;

	/**
	 * Set only by storePersonData, from the stored person's id; null until a person has been
	 * stored.
	 */
	private String certificateNumber;

	/**
	 * Set through setLatestPersonModel, which storePersonData calls; the membership checks return
	 * false while it is null.
	 */
	protected PersonModel latestPersonModel;

	private Family family;

	/**
	 * Kept in registration order without duplicates, and called synchronously by notifyObservers.
	 */
	private final List<MemberDataObserver> observers = new ArrayList<>();

	private List<Notice> notices;

	public MemberProvider(PersonApi memberApi,
						  FileHandler fileHandler,
						  PreferenceStore preferenceHandler,
						  ErrorReporter errorLogger)
	{
		this.errorLogger = errorLogger;
		this.memberApi = memberApi;
		this.fileHandler = fileHandler;
		this.preferenceHandler = preferenceHandler;

		this.coveragePeriods = new ArrayList<>();
		benefits = new ArrayList<>();
	}

	/**
	 * Returns true at the first membership whose getAllowsEhc is true; an empty list gives false.
	 */
	private Boolean hasEHC(List<MembershipModel> memberships)
	{
		for (int i = 0; i < memberships.size(); i++)
		{
			if (memberships.get(i).getAllowsEhc())
			{
				return true;
			}
		}

		return false;
	}

	private void notifyObservers()
	{
		for (MemberDataObserver observer : observers)
		{
			observer.onDataLoaded();
		}
	}

	private void setCertificateNumber(String certificateNumber)
	{
		this.certificateNumber = certificateNumber;
	}

	/**
	 * Builds a new list with the given account first, followed by each existing account of a
	 * different type, so an existing account of the same type is replaced. For example, existing
	 * Deposit and Withdrawal plus a new Deposit gives [new Deposit, old Withdrawal]. profile must
	 * be set first, or this throws.
	 */
	public void addOrUpdateBankAccount(BankAccount account)
	{
		List<BankAccount> profileBankAccounts = new ArrayList<>();
		profileBankAccounts.add(account);

		for(BankAccount profileBankAccount : profile.getBankAccounts())
		{
			if(account.getAccountType() != profileBankAccount.getAccountType())
			{
				profileBankAccounts.add(profileBankAccount);
			}
		}

		profile.setBankAccounts(profileBankAccounts);
	}

	/**
	 * Any exception from the match is reported and treated as false.
	 */
	public boolean allowsSavings()
	{
		if (latestPersonModel == null) return false;

		try
		{
			return ListUtils.anyMatch(latestPersonModel.getMemberships(), MembershipModel::allowsSavings);
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
		}
		return false;
	}

	public boolean canSubmit()
	{
		if (latestPersonModel == null) return false;

		try
		{
			return ListUtils.anyMatch(latestPersonModel.getMemberships(), MembershipModel::canSubmit);
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
		}
		return false;
	}

	/**
	 * Keeps every account whose type differs; removing a type that is absent leaves an equal list.
	 * profile must be set first.
	 */
	public void deleteBankAccount(Enums.BankAccountType bankAccountType)
	{
		List<BankAccount> profileBankAccounts = new ArrayList<>();

		for(BankAccount profileBankAccount : profile.getBankAccounts())
		{
			if(bankAccountType != profileBankAccount.getAccountType())
			{
				profileBankAccounts.add(profileBankAccount);
			}
		}

		profile.setBankAccounts(profileBankAccounts);
	}

	public List<Action> getActions()
	{
		return this.actions;
	}

	public List<BenefitModel> getBenefits()
	{
		return benefits;
	}

	/**
	 * Reads the copy that storePersonData writes under the same "person" key; the cast assumes
	 * that key holds a PersonModel.
	 */
	public PersonModel getCachedPersonModel()
	{
		return (PersonModel) fileHandler.read("person");
	}

	public String getCertificateNumber()
	{
		return certificateNumber;
	}

	public List<CoveragePeriodModel> getCoveragePeriods()
	{
		return coveragePeriods;
	}

	/**
	 * Returns the first Deposit account. A missing profile ends in a reported error and null
	 * rather than a thrown exception.
	 */
	public BankAccount getDepositBankAccount()
	{
		try
		{
			return ListUtils.findFirst(profile.getBankAccounts(), b -> b.getAccountType().equals(Enums.BankAccountType.Deposit));
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
		}

		return null;
	}

	/**
	 * The member's own certificate number gives the person's first name; otherwise the dependant
	 * matched by id gives its display name. Returns null when no person is loaded, no dependant
	 * matches, or the lookup throws, which is silently ignored.
	 */
	public String getDisplayNameForCertificateNumber(String memberCertificateNumber)
	{
		DependantModel dependantModel = null;

		if (getLatestPersonModel() != null)
		{
			if (getCertificateNumber().equals(memberCertificateNumber))
			{
				return getLatestPersonModel().getFirstName();
			}
			else
			{
				try
				{
					dependantModel = ListUtils.findOnly(getLatestPersonModel().getDependants(), d -> d.getDrasalorId().equals(memberCertificateNumber));
				}
				catch (Throwable e)
				{
				}

				if (dependantModel != null)
				{
					return dependantModel.getDisplayName();
				}
			}
		}

		return null;
	}

	public Family getFamily()
	{
		return family;
	}

	/**
	 * Works like getDisplayNameForCertificateNumber, but ignores case and returns the dependant's
	 * first name. It returns an empty string instead of null when nothing matches.
	 */
	public String getFirstNameFromMemberId(String memberId)
	{
		if (getLatestPersonModel() != null)
		{
			if (memberId.equalsIgnoreCase(certificateNumber))
			{
				return getLatestPersonModel().getFirstName();
			}
			else
			{
				try
				{
					DependantModel dependantModel = ListUtils.findOnly(getLatestPersonModel().getDependants(), d -> d.getDrasalorId().equalsIgnoreCase(memberId));

					if (dependantModel != null)
					{
						return dependantModel.getFirstName();
					}
				}
				catch (Throwable e)
				{
					e.printStackTrace();
				}
			}
		}

		return "";
	}

	public PersonModel getLatestPersonModel()
	{
		return latestPersonModel;
	}

	public List<MembershipModel> getMemberships()
	{
		// Returns null rather than an empty list when no person is loaded.
		return latestPersonModel != null ? latestPersonModel.getMemberships() : null;
	}

	public List<Notice> getNotices()
	{
		return notices;
	}

	public Observable<PersonModel> getPerson()
	{
		return memberApi.getPerson()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Maybe<Family> getPersonFamily()
	{
		return memberApi.getFamily()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public ProfileModel getProfile()
	{
		return this.profile;
	}

	public BankAccount getWithdrawalBankAccount()
	{
		try
		{
			return ListUtils.findFirst(profile.getBankAccounts(), b -> b.getAccountType().equals(Enums.BankAccountType.Withdrawal));
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
		}

		return null;
	}

	/**
	 * A retiree membership counts only while it is not terminated.
	 */
	public boolean hasActiveMyRetireePlan()
	{
		if (latestPersonModel == null) return false;

		try
		{
			return ListUtils.anyMatch(latestPersonModel.getMemberships(), m -> m.isMyRetireeMembership() && !m.isTerminated());
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError,throwable);
		}

		return false;
	}

	/**
	 * Only a Deposit account counts here; withdrawal accounts are checked by
	 * hasWithdrawalBankingInfo.
	 */
	public boolean hasBankingInfo()
	{
		if (profile == null) return false;

		try
		{
			return ListUtils.anyMatch(profile.getBankAccounts(), b -> b.getAccountType().equals(Enums.BankAccountType.Deposit));
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError,throwable);
		}

		return false;
	}

	/**
	 * Needs a MyRetiree match and an DRASALOR match. The two checks run separately, so one membership
	 * answering both would satisfy them.
	 */
	public boolean hasMembershipsInBothPlans()
	{
		try
		{
			if (latestPersonModel != null)
			{
				return ListUtils.anyMatch(latestPersonModel.getMemberships(), MembershipModel::isMyRetireeMembership)
						&& ListUtils.anyMatch(latestPersonModel.getMemberships(), m -> m.isDrasalorMembership());
			}
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
		}

		return false;
	}

	/**
	 * Unlike the other checks, this one lets exceptions from the person model propagate.
	 */
	public boolean hasFendaTecHistory() throws Throwable
	{
		if(latestPersonModel != null)
		{
			return latestPersonModel.hasFendaTecHistory();
		}

		return false;
	}

	public boolean hasWithdrawalBankingInfo()
	{
		if (profile == null) return false;

		try
		{
			return ListUtils.anyMatch(profile.getBankAccounts(), b -> b.getAccountType().equals(Enums.BankAccountType.Withdrawal));
		}
		catch (Throwable throwable)
		{
			errorLogger.reportError(FailureReason.FailedDueToThrowableError, throwable);
		}

		return false;
	}

	public Maybe<List<Action>> loadActions()
	{
		return memberApi.getActions()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Maybe<List<Notice>> loadNotices()
	{
		return memberApi.getNotices()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<ProfileModel> loadProfile()
	{
		return memberApi.getProfile()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Lets callers trigger observer notification without storing new data.
	 */
	public void onDataLoaded()
	{
		notifyObservers();
	}

	/**
	 * Register an observer of this data for further updates
	 *
	 * @param observer the observer
	 */
	public void registerObserver(MemberDataObserver observer)
	{
		// The contains check keeps an observer from being called twice for one load.
		if (!observers.contains(observer))
			observers.add(observer);
	}

	/**
	 * Errors are swallowed, so a failed reload leaves the previous actions in place; the
	 * subscription is not kept and cannot be cancelled.
	 */
	public void reloadAndStoreActions()
	{
		loadActions()
				.subscribe(new io.reactivex.rxjava3.observers.DisposableMaybeObserver<List<Action>>()
				{
					@Override
					public void onError(Throwable e) {}

					@Override
					public void onSuccess(List<Action> actions)
					{
						setActions(actions);
					}

					@Override
					public void onComplete() {}
				});
	}

	/**
	 * Each emitted person goes through storePersonData, so observers are notified once per
	 * emission. Errors are ignored and leave the old data in place.
	 */
	public void reloadPerson()
	{
		getPerson().subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<PersonModel>()
		{
			@Override
			public void onError(Throwable e) {}

			@Override
			public void onNext(PersonModel personModel)
			{
				storePersonData(personModel);
			}

			@Override
			public void onComplete() {}
		});
	}

	public void setActions(List<Action> actions)
	{
		this.actions = actions;
	}

	public void setCoveragePeriods(List<CoveragePeriodModel> coveragePeriods)
	{
		this.coveragePeriods = coveragePeriods;
	}

	public void setFamily(Family family)
	{
		this.family = family;
	}

	protected void setLatestPersonModel(PersonModel latestPersonModel)
	{
		this.latestPersonModel = latestPersonModel;
	}

	public void setNotices(List<Notice> notices)
	{
		this.notices = notices;
	}

	public void setProfile(ProfileModel profile)
	{
		this.profile = profile;
	}

	/**
	 * Sets the person first so the predicates that observers call from onDataLoaded see the new
	 * data. The observers run last, after the file and preference writes.
	 */
	public void storePersonData(PersonModel person)
	{
		setLatestPersonModel(person);

		List<CoveragePeriodModel> coveragePeriodModels = new ArrayList<>();

		for(MembershipModel membership : person.getMemberships())
		{
			// Copies each membership's school jurisdiction onto its periods, so the periods keep
			// it after being merged into one flat list.
			for(CoveragePeriodModel periodModel: membership.getCoveragePeriods())
			{
				periodModel.setSchoolJurisdiction(membership.getSchoolJurisdiction());
			}

			// Periods are concatenated in membership order; for example, memberships with one and
			// two periods give three.
			coveragePeriodModels.addAll(membership.getCoveragePeriods());
		}

		setCoveragePeriods(coveragePeriodModels);
		setCertificateNumber(person.getDrasalorId());

		fileHandler.put(person, "person");

		// Stores the hasEHC result under "lastMembershipEhc"; an empty membership list stores
		// false.
		preferenceHandler.putBoolean("lastMembershipEhc", hasEHC(person.getMemberships()));

		onDataLoaded();
	}

	/**
	 * Unregister an observer
	 *
	 * @param observer the observer
	 */
	public void unregisterObserver(MemberDataObserver observer)
	{
		observers.remove(observer);
	}

	public  Observable<OverageDependantDeclarationSubmissionResponse> updateOverAgeDependantDeclaration(OverageDependantDeclarationSubmission overageDependantDeclarationSubmission)
	{
		return memberApi.submitOverageDeclaration(overageDependantDeclarationSubmission)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
