package me.garrera.ads.common;

/**
 * The errors that adapters report to the mediation host.
 */
public enum YbiException {
    AuthError,
    NoContent,
    IncorrectAdunit,
    TimeoutError,
    ServerError,
    InternalError
}
