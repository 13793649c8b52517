/*
 * Holds one TvAuthRepository, passed in at construction and exposed as a final field.
 */
package repositories;

import com.dordarix.vpn.data.repository.TvAuthRepository;

public final class RepositoryHolder {
    public final TvAuthRepository repository;
    
    public RepositoryHolder(TvAuthRepository repository) {
        this.repository = repository;
    }
}
