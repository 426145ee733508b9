package com.tortazo.model;

/** A signed-in user, as LoginListener reports it. */
public class User {
}
