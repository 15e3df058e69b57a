/*
 * Actions the ID card screen asks of its presenter.
 */
package app.idcard;

public interface IdCardPresenter {
  void onError2(Throwable err);

  void attachView(IdCardView idCardView);

  void loadData();

  void setActive(Boolean active);

  void trackView(Boolean local);
}
