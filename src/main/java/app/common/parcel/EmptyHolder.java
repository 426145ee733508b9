package app.common.parcel;

/** @noinspection ALL*/
public final class EmptyHolder {}
