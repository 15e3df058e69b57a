package authentication;

/**
 * Presenter of the member's authentication state, built by ApplicationModule. No screen calls it
 * yet, so it declares no operations.
 */
public interface AuthenticationPresenter {
}
