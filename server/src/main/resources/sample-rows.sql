-- Rows that no route of this server writes: people, projects, relations, system documents, dues and
-- organizations. The tests load them; load them by hand once the server has made the tables.
INSERT IGNORE INTO People (personID, fname, lname, type, member, email, unixAcctCreated, issuesPending) VALUES ('jdoe', 'Jane', 'Doe', 'XX', 1, 'jdoe@example.org', 0, 0);
INSERT IGNORE INTO People (personID, fname, lname, type, member, email, unixAcctCreated, issuesPending) VALUES ('asmith', 'Alex', 'Smith', 'XX', 0, 'asmith@example.org', 0, 0);
INSERT IGNORE INTO Project (projectID, name, level, parentProjectID, description, active, diskQuotaGB, sortOrder, component, standard) VALUES ('technology.example', 'Example', 2, 'technology', 'An example project', 1, 1.0, 0, 0, 0);
INSERT IGNORE INTO SysRelation (relation, description, active, type, sortOrder) VALUES ('MEM', 'Member', 1, 'OR', '1');
INSERT IGNORE INTO SysRelation (relation, description, active, type, sortOrder) VALUES ('CM', 'Committer', 1, 'PR', '2');
INSERT IGNORE INTO SysDocument (documentID, version, active, description, type, contentType) VALUES ('DOC1', 1.0, 1, 'Member agreement', 'IN', 'application/pdf');
INSERT IGNORE INTO SysDues (duesID, duesAmount) VALUES (1, 500);
INSERT IGNORE INTO Organization (organizationID, name1, name2, phone) VALUES (1, 'Example Corp', 'Example', '555-0100');
INSERT IGNORE INTO Organization (organizationID, name1, name2, phone) VALUES (2, 'Other Inc', 'Other', '555-0200');
