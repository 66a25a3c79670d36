/*
 * Injects a modal factory into the app's activities and fragments, taking it from a parent
 * ApplicationComponent. A caller gets a Builder from builder(), passes in the application
 * component, and calls build(). The resulting component keeps only that parent. On each inject
 * call it asks the parent for the modal factory and hands it to the target through that screen
 * type's members injector. Every inject overload supplies only the modal factory, and the
 * component never stores the factory itself, so each injection fetches it from the parent again.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.ui.blueprint.BlueprintActivity;
import com.quadevio.nomadic.ui.blueprint.BlueprintActivity_MembersInjector;
import com.quadevio.nomadic.ui.login.LoginActivity;
import com.quadevio.nomadic.ui.login.LoginActivity_MembersInjector;
import com.quadevio.nomadic.ui.main.MainActivity;
import com.quadevio.nomadic.ui.main.MainActivity_MembersInjector;
import com.quadevio.nomadic.ui.myreservations.MyReservationsFragment;
import com.quadevio.nomadic.ui.myreservations.MyReservationsFragment_MembersInjector;
import com.quadevio.nomadic.ui.offices.OfficesFragment;
import com.quadevio.nomadic.ui.offices.OfficesFragment_MembersInjector;
import com.quadevio.nomadic.ui.qrvisor.QRVisorFragment;
import com.quadevio.nomadic.ui.qrvisor.QRVisorFragment_MembersInjector;
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituActivity;
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituActivity_MembersInjector;
import com.quadevio.nomadic.ui.reserveroom.ReserveRoomFormFragment;
import com.quadevio.nomadic.ui.reserveroom.ReserveRoomFormFragment_MembersInjector;
import com.quadevio.nomadic.ui.reserveworkspace.form.ReserveFormFragment;
import com.quadevio.nomadic.ui.reserveworkspace.form.ReserveFormFragment_MembersInjector;
import com.quadevio.nomadic.ui.reserveworkspace.loading.ReserveLoadingFragment;
import com.quadevio.nomadic.ui.reserveworkspace.loading.ReserveLoadingFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent component, set once in initialize from the builder. Every injection reads the modal
   * factory through it, so it must be non-null; build() and the builder's setter both enforce
   * this.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing parent component.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder's reference is read once here, so setting a different parent on the same builder
   * afterwards does not affect this component.
   */
  private void initialize(final Builder builder) {
      this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each public overload forwards to a private helper for that concrete screen type. Java picks
   * the overload by the argument's static type, so the injector used is the one for the declared
   * type.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(OfficesFragment fragment) {
    injectOfficesFragment(fragment);
  }

  @Override
  public void inject(ReserveFormFragment fragment) {
    injectReserveFormFragment(fragment);
  }

  @Override
  public void inject(MyReservationsFragment fragment) {
    injectMyReservationsFragment(fragment);
  }

  @Override
  public void inject(ReserveRoomFormFragment fragment) {
    injectReserveRoomFormFragment(fragment);
  }

  @Override
  public void inject(QRVisorFragment fragment) {
    injectQRVisorFragment(fragment);
  }

  @Override
  public void inject(ReserveInSituActivity activity) {
    injectReserveInSituActivity(activity);
  }

  @Override
  public void inject(ReserveLoadingFragment fragment) {
    injectReserveLoadingFragment(fragment);
  }

  @Override
  public void inject(BlueprintActivity activity) {
    injectBlueprintActivity(activity);
  }

  /**
   * Asks the parent for a modal factory on every call. If getModalFactory returns null,
   * checkNotNull throws a NullPointerException with the given message before the activity is
   * touched. The instance comes back unchanged, but inject ignores the return value.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OfficesFragment injectOfficesFragment(OfficesFragment instance) {
    OfficesFragment_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReserveFormFragment injectReserveFormFragment(ReserveFormFragment instance) {
    ReserveFormFragment_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyReservationsFragment injectMyReservationsFragment(MyReservationsFragment instance) {
    MyReservationsFragment_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReserveRoomFormFragment injectReserveRoomFormFragment(ReserveRoomFormFragment instance) {
    ReserveRoomFormFragment_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private QRVisorFragment injectQRVisorFragment(QRVisorFragment instance) {
    QRVisorFragment_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReserveInSituActivity injectReserveInSituActivity(ReserveInSituActivity instance) {
    ReserveInSituActivity_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReserveLoadingFragment injectReserveLoadingFragment(ReserveLoadingFragment instance) {
    ReserveLoadingFragment_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BlueprintActivity injectBlueprintActivity(BlueprintActivity instance) {
    BlueprintActivity_MembersInjector.injectModalFactory(instance, Preconditions.checkNotNull(applicationComponent.getModalFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the single required dependency before construction. The private constructor means a
   * builder can only come from DaggerActivityComponent.builder().
   */
  public static final class Builder {
      private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming ApplicationComponent when the setter was never called.
     * Calling build() twice on one builder yields two components that share the same parent.
     */
    public ActivityComponent build() {
        if (applicationComponent == null) {
          throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerActivityComponent(this);
      }

    /**
     * Rejects null immediately through checkNotNull, so a null parent fails here rather than at
     * build(). A second call replaces the first value, and the builder is returned for chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
        return this;
      }
  }
}
