// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

public class Customer {
    public String identifier, email, firstName, lastName, metadata;
    public PhoneNumber phone;

    public static class CustomerBuilder {
        private final Customer customer = new Customer();

        public CustomerBuilder(String identifier) {
            customer.identifier = identifier;
        }

        public CustomerBuilder email(String email) {
            customer.email = email;
            return this;
        }

        public CustomerBuilder firstName(String firstName) {
            customer.firstName = firstName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            customer.lastName = lastName;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            customer.metadata = metadata;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            customer.phone = phone;
            return this;
        }

        public Customer build() {
            return customer;
        }
    }
}
