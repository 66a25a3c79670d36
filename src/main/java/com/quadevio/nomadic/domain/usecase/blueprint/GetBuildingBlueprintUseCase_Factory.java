/*
 * Produces GetBuildingBlueprintUseCase objects that depend only on a BlueprintRepository. The
 * repository is pulled from its provider anew on each get(), so the factory keeps no state beyond
 * that provider, and each call returns a new use case.
 */
package com.quadevio.nomadic.domain.usecase.blueprint;

import com.quadevio.nomadic.domain.repository.BlueprintRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBuildingBlueprintUseCase_Factory
    implements Factory<GetBuildingBlueprintUseCase> {
  private final Provider<BlueprintRepository> blueprintRepositoryProvider;

  public GetBuildingBlueprintUseCase_Factory(
      Provider<BlueprintRepository> blueprintRepositoryProvider) {
    this.blueprintRepositoryProvider = blueprintRepositoryProvider;
  }

  @Override
  public GetBuildingBlueprintUseCase get() {
    return new GetBuildingBlueprintUseCase(blueprintRepositoryProvider.get());
  }

  public static Factory<GetBuildingBlueprintUseCase> create(
      Provider<BlueprintRepository> blueprintRepositoryProvider) {
    return new GetBuildingBlueprintUseCase_Factory(blueprintRepositoryProvider);
  }
}
