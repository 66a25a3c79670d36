/*
 * Groups an employee number, account name and mail as read-only values.
 */
package com.quadevio.nomadic.domain.model

class UserData(val employeeNumber: String, val accountName: String, val employeeMail: String)
