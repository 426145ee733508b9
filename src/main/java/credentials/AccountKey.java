/*
 * Immutable pair of an account and a realm that works as a value key: equality and hash both
 * depend on the two fields together, so equal pairs land on the same map entry.
 */
package credentials;

public final class AccountKey {
    public final String account;
    public final String realm;

    public AccountKey(String account, String realm) {
        this.account = account;
        this.realm = realm;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AccountKey) {
            return app.common.parcel.ObjectUtils.equal(account, ((AccountKey)other).account)
                    && app.common.parcel.ObjectUtils.equal(realm, ((AccountKey)other).realm);
        }
        return false;
    }

    public String getRealm() {
        return realm;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so with both fields null the result is 31 * (31 * 29) = 27869.
        int hash = 29;

        int ret = 31 * hash + (realm != null ? realm.hashCode() : 0);
        return 31 * ret + (account != null ? account.hashCode() : 0);
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return account +" realm=\"" + realm + "\"";
    }
}
