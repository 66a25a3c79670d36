/*
 * Injects a GetBuildingBlueprintUseCase into the field of an existing BlueprintViewModel. The view
 * model is built elsewhere, and this class only fills its dependency afterwards.
 */
package com.quadevio.nomadic.ui.blueprint;

import com.quadevio.nomadic.domain.usecase.blueprint.GetBuildingBlueprintUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueprintViewModel_MembersInjector implements MembersInjector<BlueprintViewModel> {
  private final Provider<GetBuildingBlueprintUseCase> getBuildingBlueprintUseCaseProvider;

  public BlueprintViewModel_MembersInjector(
      Provider<GetBuildingBlueprintUseCase> getBuildingBlueprintUseCaseProvider) {
    this.getBuildingBlueprintUseCaseProvider = getBuildingBlueprintUseCaseProvider;
  }

  public static MembersInjector<BlueprintViewModel> create(
      Provider<GetBuildingBlueprintUseCase> getBuildingBlueprintUseCaseProvider) {
    return new BlueprintViewModel_MembersInjector(getBuildingBlueprintUseCaseProvider);
  }

  @Override
  public void injectMembers(BlueprintViewModel instance) {
    // Resolves the provider on every call, so injecting two view models gives each one whatever
    // that provider returns, shared only if the binding returns the same instance.
    injectGetBuildingBlueprintUseCase(instance, getBuildingBlueprintUseCaseProvider.get());
  }

  /**
   * The static form lets callers that already hold a use case set it without a provider. It
   * overwrites any earlier value.
   */
  public static void injectGetBuildingBlueprintUseCase(BlueprintViewModel instance,
      GetBuildingBlueprintUseCase getBuildingBlueprintUseCase) {
    instance.getBuildingBlueprintUseCase = getBuildingBlueprintUseCase;
  }
}
