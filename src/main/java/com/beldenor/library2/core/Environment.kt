package com.beldenor.library2.core

/**
 * Class to define the environment of execution.
 */
enum class Environment{
    /**
     * Passed to Quadevio.getInstance and exposed as Quadevio.environment.
     */
    PRODUCTION, INTEGRATION, INTEGRATION_EXTERNAL, DEVELOPMENT, DEVELOPMENT_2
}
