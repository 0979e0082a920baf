package me.qualavik.biscuit.api;

import java.util.concurrent.CompletableFuture;

import lombok.SneakyThrows;

/**
 * An object that cookies can be read from and, depending on the implementation, written to.
 */
public interface CookieJar {

    /**
     * Sets a cookie. The default implementation always throws, since cookies can't be set
     * during the login network phase; prefer {@link CookieJar#getCookie(Class)} there.
     *
     * @param cookie The cookie to set
     */
    @SneakyThrows
    default void setCookie(Object cookie) {
        // SneakyThrows lets this checked exception escape without a throws clause, so callers get
        // it at runtime even though the signature declares none.
        throw new Exception("Cant set cookie during login network phase");
    }

    /**
     * Gets the specified cookie type
     *
     * @param cookieType The class of the registered cookie
     * @return A future that resolves to the cookie
     */
    <T> CompletableFuture<T> getCookie(Class<T> cookieType);
}
