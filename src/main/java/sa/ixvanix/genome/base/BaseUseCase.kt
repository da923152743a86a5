/*
 * Gives each use case its repository, typed as a BaseRepository subclass.
 */
package sa.ixvanix.genome.base

abstract class BaseUseCase<Repository : BaseRepository>(
    val repository: Repository
)
