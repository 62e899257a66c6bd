package uz.pdp.uzmobile.models;

/**
 * Response of api/token. Only its presence is checked, so it reads no fields.
 */
public class FirebaseTokenData {
}
